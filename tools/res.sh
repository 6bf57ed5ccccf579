#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes,
# and compiles the app's and the AARs' resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/r-new"

# the code's own library packages, whose R is made from the app's resources
own=com.lanlerex.framework:com.lanlerex.alisportsloginsdk:com.lanlerex.transactionkit
res=(-S src/main/res)
pkgs=$own
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$aar" -d "$d"
        touch "$d/.done"
    fi
    mark=$t/classes/.aar-$(basename "$d")
    if [ ! -f "$mark" ]; then
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -q -o "$j" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
        done
        touch "$mark"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs=$pkgs:$pkg
    fi
done

rm -rf "$t/r-new"; mkdir -p "$t/r-new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" \
    -J "$t/r-new" -F "$t/resources.ap_"

# only changed R files are replaced, so that javac's incremental check sees no change otherwise
(cd "$t/r-new" && find . -name R.java) | while read -r f; do
    if ! cmp -s "$t/r-new/$f" "$t/generated-sources/r/$f"; then
        mkdir -p "$(dirname "$t/generated-sources/r/$f")"
        cp "$t/r-new/$f" "$t/generated-sources/r/$f"
    fi
done

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lanlerex.beyondsports
PROPS
