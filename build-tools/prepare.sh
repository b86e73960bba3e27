#!/usr/bin/env bash
# Runs at generate-sources: copies the sources that build-excludes.txt does not leave out, unpacks
# the AARs and makes R with aapt for the app and every library package.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
cd "$base"

# 1. src/main/java less the excluded paths (a line: path, then its reason; a path ending in / is a folder)
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') |
  awk 'NR == FNR { if ($0 !~ /^[ \t]*#/ && NF) ex[++n] = $1; next }
       { for (i = 1; i <= n; i++) if ($0 == ex[i] || (ex[i] ~ /\/$/ && index($0, ex[i]) == 1)) next; print }' \
    build-excludes.txt - |
  while read -r f; do
    mkdir -p "$target/src-main/$(dirname "$f")"
    cp "src/main/java/$f" "$target/src-main/$f"
  done

# 2. AARs: classes into target/classes, res and manifest kept for aapt
mkdir -p "$target/classes" "$target/aar/x"
res_args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/x/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Debian's aapt refuses a format on a framework attribute that a styleable names again
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} + 2>/dev/null || true
    # ...and an <id> tag, which it only knows as <item type="id">
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    mkdir -p "$dir/classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir/classes" -x 'META-INF/*'
    done
    python3 "$base/build-tools/jetify.py" "$dir/classes"
    cp -r "$dir/classes/." "$target/classes/"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# test-only AARs: classes into target/test-classes
mkdir -p "$target/test-classes"
for aar in "$target"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/aar/test-$(basename "$aar" .aar).jar"
  unzip -q -o "$target/aar/test-$(basename "$aar" .aar).jar" -d "$target/test-classes" -x 'META-INF/*'
done

# 3. R for the app and each library package
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
# the chat kit and the base library use the app's own resources under their package names
extra="$extra:com.netease.nim.uikit:com.belvoria.mbaselibrary"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# 4. where Robolectric finds the manifest and resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.belvoria.whchat
PROPS
