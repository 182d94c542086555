#!/usr/bin/env bash
# Build step (maven-antrun, generate-sources): puts the AARs' classes on the class path, makes R
# for the app and each library with Debian's aapt, and packs the resources that Robolectric reads.
set -euo pipefail
root=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; classes=$target/classes; testclasses=$target/test-classes
assets=$target/merged-assets; rdir=$target/generated-sources/r
rm -rf "$aars" "$assets"; mkdir -p "$aars" "$classes" "$testclasses" "$assets" "$rdir"

unpack() { # aar, class output
  local name dir
  name=$(basename "$1" .aar); dir=$aars/$name
  mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
  done
  return 0
}

res_args=(-S "$root/src/main/res"); packages=()
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
for aar in "$target"/aar-files/main/*.aar; do
  unpack "$aar" "$classes"
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar-files/all/*.aar; do
  [ -f "$target/aar-files/main/$(basename "$aar")" ] || unpack "$aar" "$testclasses"
done

apk=$target/resources.ap_
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" -J "$rdir" \
  "${res_args[@]}" -A "$assets" -F "$apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

config=$testclasses/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$assets
android_resource_apk=$apk
android_custom_package=de.lordenor.masteryachting
PROPS
