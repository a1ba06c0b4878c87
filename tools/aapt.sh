#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): makes R for the app and for every AAR's package with
# Debian's aapt, the resource apk that Robolectric loads, and puts each AAR's classes on the class
# path (target/classes). Argument: the build directory (target).
set -e
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=()
for a in "$target"/aars/*.aar; do
    d=${a%.aar}/
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d" && unzip -qo "$a" -d "$d"; fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && (cd "$target/classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true)
    done
    if [ -d "$d"res ]; then
        # aapt rejects a format on a redeclared android: attribute
        for v in "$d"res/values/values.xml; do
            [ -f "$v" ] && sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$v"
        done
        res+=(-S "$d"res)
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/vpnproxy.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/vpnproxy.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torbetec.vpnproxy
EOF
