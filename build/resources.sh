#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX and other AAR libraries, puts
# their classes on the class path (target/classes), and runs Debian's aapt over the app's and the
# libraries' resources to make R classes, target/resources.ap_ and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

if [ ! -f $T/aar/.done ] || [ pom.xml -nt $T/aar/.done ]; then
  rm -rf $T/aar && mkdir -p $T/aar
  for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d $T/classes 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=".."/>, nor format= on android: attributes, nor "@id/"
      # references to ids that no layout declares before them.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  # AARs the tests need beside the app's (Robolectric's androidx.test): their classes only.
  mkdir -p $T/test-classes
  for f in $T/test-aars/*.aar; do
    [ -e "$T/aars/$(basename "$f")" ] && continue
    unzip -qq -o -j "$f" classes.jar -d $T/test-aar-tmp
    unzip -qq -o $T/test-aar-tmp/classes.jar -x 'META-INF/*' -d $T/test-classes 2>/dev/null || true
    rm -rf $T/test-aar-tmp
  done
  touch $T/aar/.done
fi

args=() packages=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != com.chat.dukou ] && packages+=("$p")
done
# R packages the app's own code imports, besides its manifest package.
packages+=(app.databinding com.hyphenate.easeui com.hyphenate.helpdesk com.vivo.push)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.chat.dukou
PROPS
