#!/bin/sh
# Unpacks the Android Support Library AARs that Maven copied to target/aar, puts their classes on
# the class path (target/classes; test-only AARs in target/test-classes), compiles the app's
# resources together with theirs through Debian's aapt, and writes R for the app and for every
# library package, the resource package target/app.ap_ and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=""
pkgs=""
for a in $t/aar/main/*.aar $t/aar/test/*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/x/$n
    case $a in
        */main/*) out=$t/classes ;;
        *) [ -f $t/aar/main/$n.aar ] && continue; out=$t/test-classes ;;
    esac
    unzip -qo "$a" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    if [ $out = $t/classes ] && [ -n "$(ls $d/res 2>/dev/null)" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "${pkgs#:}"
# The app's own Manifest.java already holds its permission, so aapt's copy is dropped.
rm -f $t/generated-sources/r/com/seltetia/matrixmobile/Manifest.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.seltetia.matrixmobile\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties
