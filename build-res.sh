#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks each AAR of target/aar into a folder of its own,
# puts the classes of its jars into target/classes (so they are on every class path), and runs
# aapt over the app's resources and the AARs' to make R for the app and for each AAR's package.
set -e
framework_res=$1
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=""; pkgs=""
for aar in target/aar/*.aar; do
    dir=target/aar/x/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar")
    done
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework_res" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$pkgs"
