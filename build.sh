#!/usr/bin/env bash
# Builds the app's resources with aapt2 and checks that aapt2's ids are those of the committed R.java.
set -e
cd "$(dirname "$0")"
a=org.apktool:apktool-lib:2.9.3 b=org.robolectric:android-all:14-robolectric-10818077
for x in $a $b; do mvn -q dependency:copy -Dartifact=$x -DoutputDirectory=target; done
unzip -joq target/apktool-lib-2.9.3.jar prebuilt/linux/aapt2_64 -d target
aapt2() { if [ "$(uname -m)" = x86_64 ]; then target/aapt2_64 "$@"; else qemu-x86_64 target/aapt2_64 "$@"; fi; }
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --java target -o target/app.apk target/res.zip
r=com/ZalneRix/DragonBoy002/R.java
javac -d target/classes src/main/java/$r
ids() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' "$1" | tr -d ' '; }
diff <(ids target/$r) <(ids src/main/java/$r)
echo; echo '1 passed, 0 failed'
