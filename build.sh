set -e
mvn -q test-compile dependency:copy-dependencies
# aapt2 stable ids from R.java
awk '/class/{t=$5} /int/{sub(";","",$6); print "com.ralnerex.science32093:" t "/" $4 " = " $6}' src/main/java/com/ralnerex/science32093/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -o target/app.apk -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt
unzip -p target/dependency/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
