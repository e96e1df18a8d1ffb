#!/usr/bin/env bash
# Links the app's resources into target/app.ap_ with aapt2, under the ids that R.java holds.
# The art of three npm packages is copied into target/res under the names that R gives it.
# It also takes the classes of androidx.test:monitor out of their AAR for the tests' class path.
# Usage: bash build-resources.sh ANDROID_JAR MONITOR_AAR (the pom runs it)
set -euo pipefail
rm -rf target/res target/npm && mkdir -p target/npm/node_modules && cp -r src/main/res target/res
awk '/static final class/ {type = $5} /static int/ {printf "com.lorrodex.mobile:%s/%s = 0x%x\n", type, $4, $6}' \
  src/main/java/com/lorrodex/mobile/R.java > target/stable-ids.txt
cd target/npm
for package in expo-router@57.0.32 @expo/vector-icons@15.1.1 @expo-google-fonts/material-symbols@0.4.56; do
  mkdir -p "node_modules/${package%@*}"
  tar xzf "$(npm pack -q "$package")" -C "node_modules/${package%@*}" --strip-components 1
done
declare -A names
while read -r id _; do names[node_modules_${id##*_node_modules_}]=${id#*:}; done < <(grep ':[a-z]*/__' ../stable-ids.txt)
find node_modules -type f | while read -r file; do
  key=${file%.*} && key=${key,,} && key=${key//[^a-z0-9_\/]} && key=${key//\//_}
  [ -z "${names[$key]-}" ] || cp "$file" "../res/${names[$key]}.${file##*.}"
done
cd ../..
mkdir -p target/monitor && (cd target/monitor && jar xf "$2" classes.jar)
aapt2 compile --dir target/res -o target/res.zip
aapt2 link -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt -o target/app.ap_ target/res.zip
