#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) after maven-dependency-plugin copied the AARs to
# target/aar: unpacks each AAR, puts its classes in target/classes, links the app's and the AARs'
# resources with Debian's aapt into target/app.ap_ and compiles the generated R classes.
set -euo pipefail
out=target
gen=$out/generated-sources/r
rm -rf "$out/aar-unpacked" "$gen"
mkdir -p "$gen" "$out/classes"
res=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    -F "$out/app.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$out/classes" $(find "$gen" -name '*.java')
