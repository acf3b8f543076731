#!/usr/bin/env bash
# Build step run by Maven (generate-sources): what the Android Gradle plugin would do, with Debian's aapt v1.
#  - each AAR's classes.jar (and libs/*.jar) unpacked into the class output, so javac, kotlinc and the tests see it;
#  - library resources rewritten where aapt v1 can't read them;
#  - R.java for the app and every library package with resources, and the resource apk (with assets) for Robolectric;
#  - com/android/tools/test_config.properties telling Robolectric where the manifest and resource apk are.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
classes=$out/classes
work=$out/aar
gen=$out/generated-sources/r
mkdir -p "$classes" "$work" "$gen"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name=..>, format= on android: attrs, "@id/" for new ids, nor percent dimens
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/(<attr name="android:[A-Za-z]+")[^>]*format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# framework resources aapt v1 can link against: resources.arsc + manifest of android-all 14
fw=$out/framework/framework-res.apk
if [ ! -f "$fw" ]; then
  (cd "$out/framework" && unzip -q -o framework.jar resources.arsc AndroidManifest.xml && zip -q framework-res.apk resources.arsc AndroidManifest.xml)
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$fw" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.team.cleaner
EOF
