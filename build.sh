#!/bin/sh
# Links the resources at R.java's ids with aapt2, then runs the tests under Robolectric.
set -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -Dmdep.stripVersion -DoutputDirectory=target
mkdir -p target/test-classes
unzip -oq target/monitor.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
awk '/class [a-z]+ /{t=$5} /int/{sub(";","");printf "com.garmedor.education19004:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/garmedor/education19004/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/android-all.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mvn -q test
