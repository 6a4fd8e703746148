#!/usr/bin/env bash
# Makes R and the resource table with Debian's aapt2, and puts the AARs' classes on the classpath.
# Run by Maven in generate-sources, after the AARs are copied to target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
app=com.alvarex.aiartgeneratoraiyearbook
mkdir -p "$target/classes" "$target/aar" "$target/res" "$target/test-classes/com/android/tools"

packages=()
libraries=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    done
    # core declares android:lStar (API 31), unknown to framework-res 29; keep its styleable field.
    [ -f "$dir/res/values/values.xml" ] && sed -i \
      's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' "$dir/res/values/values.xml"
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$target/res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
    libraries+=(-R "$target/res/$name.zip")
    # androidx.cardview's R is checked in with pinned ids.
    [ "$package" != androidx.cardview ] && packages+=("$package")
  fi
done

# The checked-in R classes read their ids at run time: pin them.
stable=$target/stable-ids.txt
for r in src/main/java/androidx/cardview/R.java src/main/java/com/dalsabex/rapidx/views/R.java; do
  awk -v app="$app" '
    /static final class/ { type = $5 }
    type != "styleable" && /public static final int [A-Za-z_0-9]+ = [0-9]+;/ {
      name = $5; if (type == "style") gsub("_", ".", name)
      printf "%s:%s/%s = 0x%x\n", app, type, name, $7 + 0
    }' "$r"
done > "$stable"

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 compile --dir src/main/res -o "$target/app-res.zip"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libraries[@]}" -R "$target/app-res.zip" --stable-ids "$stable" \
  --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
EOF
