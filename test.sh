#!/bin/sh
# Builds target/app.ap_ with the ids of R.java, then runs the tests.
set -e
mvn -q test-compile
m=~/.m2/repository
v=14-robolectric-10818077
mkdir -p target/res/values
awk -F'[ =;]+' 'BEGIN{print "<resources>"} $5=="class"{t=$6} $4=="int"{if(t=="style")gsub("_",".",$5)
  print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/com/drasavik/social/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res \
  -I $m/org/robolectric/android-all/$v/android-all-$v.jar -F target/app.ap_
cd target/test-classes
jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
cd ../..
mvn surefire:test
