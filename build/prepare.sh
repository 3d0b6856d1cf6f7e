#!/usr/bin/env bash
# Runs inside `mvn` (generate-sources): the sources that build, the AAR classes, aapt's R classes and
# resource apk, and Robolectric's test_config.properties. Everything it writes is under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD; t=$root/target; gen=$t/generated-sources
mkdir -p "$gen/app" "$gen/r" "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-res"

# 1. The app's sources and tests, less the files on the out-of-build list (paths below src/main/java;
#    a test is written with its src/test/java/ prefix).
rm -rf "$gen/app" "$t/generated-test-sources/app"; cp -r src/main/java "$gen/app"
mkdir -p "$t/generated-test-sources/app"; [ -d src/test/java ] && cp -r src/test/java/. "$t/generated-test-sources/app/"
sed -e '/^\s*#/d' -e '/^\s*$/d' build/out-of-build.txt | while IFS= read -r f; do
  case "$f" in
    src/test/java/*) rm -f "$t/generated-test-sources/app/${f#src/test/java/}" ;;
    *) rm -f "$gen/app/$f" ;;
  esac
done

# 2. Each AAR's classes.jar (and libs/*.jar) on the class paths, through target/classes; its res, patched for aapt 1.
pkgs=(com.telbevik.android.cms com.karumi.dexter); resargs=()
# target/classes starts empty each time, so no class of a file now on the list is left behind.
rm -rf "$t/classes" "$t/kotlin-classes"; mkdir -p "$t/classes"
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar); d=$t/aars/$name/
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ ! -e "$t/aars/$name.unpacked" ]; then
    rm -rf "$d"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      rm -rf "$t/aar-res/$name"; cp -r "$d/res" "$t/aar-res/$name"
      find "$t/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' {} +
      find "$t/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$t/aars/$name.unpacked"
  fi
  if [ -d "$t/aar-res/$name" ]; then
    resargs+=(-S "$t/aar-res/$name")
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

# 3. public.xml: every resource number that the code's id tables give, for the resources that exist.
mkdir -p "$t/res-gen/values"
python3 build/public_xml.py "$root" "$t/res-gen"

# 4. aapt 1 against Debian's framework-res (API 29): R classes and the resource apk that Robolectric loads.
extra=$(IFS=:; echo "${pkgs[*]}")
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
rm -rf "$gen/r"; mkdir -p "$gen/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$t/res-gen" -S src/main/res "${resargs[@]}" $assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$gen/r" -F "$t/resources.ap_" > "$t/aapt.log" 2>&1 || { cat "$t/aapt.log"; exit 1; }

# R classes are compiled here, into target/classes, and not given to the compilers as sources: Kotlin
# would otherwise take the libraries' R.java (package androidx.core, ...) for those packages' sources.
find "$gen/r" -name '*.java' > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r-sources.txt"

# 5. Robolectric (binary resources mode) reads the apk, manifest and assets through this file.
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.telbevik.keycustomer
P
