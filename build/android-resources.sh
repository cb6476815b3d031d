#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars/{main,test}, puts their classes on the
# class paths (target/classes, target/test-classes) and compiles the app's resources with every
# AAR's res using Debian's aapt: R classes for the app and each library package, and the resource
# package that Robolectric loads (target/resources.ap_).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
stamp=$aars/.stamp
shopt -s nullglob

if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -d "$target/classes/androidx" ] &&
   [ -z "$(find "$base/pom.xml" "$base/build" "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp")" ]; then
  echo "android resources up to date"
  exit 0
fi

unpack() { # <folder of .aar files> <class output folder> [folder whose AARs are skipped]
  for aar in "$1"/*.aar; do
    [ -n "${3:-}" ] && [ -f "$3/$(basename "$aar")" ] && continue
    dir=$aars/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]
    done
  done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$aars/main" "$target/classes"
unpack "$aars/test" "$target/test-classes" "$aars/main"

# aapt (Android 10) rejects some newer syntax in library res; rewrite the unpacked copies.
res_args=()
packages=()
for aar in "$aars"/main/*.aar; do
  dir=$aars/unpacked/$(basename "$aar" .aar)
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  [ -d "$dir/res" ] || continue
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
    -e 's/(<attr name="android:[A-Za-z_]+")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[A-Za-z_]+")/<attr \1/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$dir/res")
done

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  --output-text-symbols "$target" -F "$target/resources.ap_"
touch "$stamp"
