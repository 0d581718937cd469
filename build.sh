#!/bin/sh -e
command -v aapt || { apt-get update; apt-get install -y aapt; }
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
npm install --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
S="-S src/main/res -S $C/res" P= J=$(echo target/lib/*.jar | tr ' ' :)
for a in target/lib/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -q $a -d $d
  [ -f $d/res/values/values.xml ] && sed -i 's/<id /<item type="id" /' $d/res/values/values.xml
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  J=$J:$d/classes.jar
done
mkdir -p target/gen target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -I target/lib/android-all-*.jar -J target/gen -F target/app.ap_ --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d target/classes -cp $J $(find src target/gen $C/java -name '*.java')
echo android_resource_apk=$PWD/target/app.ap_ > target/classes/com/android/tools/test_config.properties
java -cp target/classes:$J org.junit.runner.JUnitCore io.elviza.tv.MainActivityTest
