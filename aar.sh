#!/bin/bash
# Called by the pom: unpacks the AARs in target/aar into target/classes and links all resources
# with Debian's aapt into target/app.ap_ and each library's R.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x $T/generated-sources/aapt
mkdir -p $T/aar-x $T/classes $T/generated-sources/aapt
res=() pkgs=()
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
    done
    if [ -d "$d/res" ]; then
        # aapt1 doesn't know aapt2's <id name="..."/>.
        find "$d/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$d/res")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # The app's R and androidx.viewpager.R are kept by hand; the app's goes to androidx.appcompat.R.
    [ "$pkg" = androidx.viewpager ] || [ "$pkg" = androidx.appcompat ] || [[ " ${pkgs[*]} " == *" $pkg "* ]] || pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/generated-sources/aapt \
    --custom-package androidx.appcompat --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
