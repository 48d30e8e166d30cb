#!/bin/bash
# Runs in generate-sources: unpacks the AARs that Maven copied to target/aar (compile and runtime
# ones into target/classes, test ones into target/test-classes), makes R and target/resources.ap_
# with aapt, and writes the test config that Robolectric's binary resource mode reads.
set -euo pipefail
T=$PWD/target
PKG=com.garvaria.wifiwalkietalkiecaller
rm -rf "$T/aar-x"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=() EXTRA=()
for aar in "$T"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    x=$T/aar-x/$scope/$(basename "$aar" .aar)
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ "$scope" != test ] && [ -n "$(ls -A "$x/res" 2>/dev/null)" ]; then
        RES+=(-S "$x/res")
        EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    --extra-packages "$(IFS=:; echo "${EXTRA[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
