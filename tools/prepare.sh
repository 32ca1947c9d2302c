#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the sources listed in the pom, puts the
# classes of the unpacked .aar files on the classpath, and packages the resources with aapt.
# Arguments: the pom's source list, the R packages the code imports, Android's framework-res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
sources=$1 packages=$2 framework=$3
target=$PWD/target

# 1. target/app-src: links to the listed files of src/main/java
rm -rf "$target/app-src"
excluded=()
for entry in $sources; do [[ $entry == !* ]] && excluded+=("src/main/java/${entry#!}"); done
for entry in $sources; do
  [[ $entry == !* ]] && continue
  [[ -e src/main/java/$entry ]] || { echo "prepare: no such source: $entry" >&2; exit 1; }
  while IFS= read -r file; do
    for out in "${excluded[@]}"; do [[ $file == "$out" || $file == "$out"/* ]] && continue 2; done
    rel=${file#src/main/java/}
    mkdir -p "$target/app-src/$(dirname "$rel")"
    ln -sf "$PWD/$file" "$target/app-src/$rel"
  done < <(find "src/main/java/$entry" -type f \( -name '*.kt' -o -name '*.java' \))
done

# 2. the libraries: classes into target/classes, res folders and R packages for aapt
mkdir -p "$target/classes"
resdirs=() libpackages=""
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}/
  if [[ ! -d $aar || $file -nt $aar ]]; then
    rm -rf "$aar"; unzip -qo "$file" -d "$aar"
    # aapt (v1) reads neither <id name=".."/> nor a format on a redeclared android: attribute
    [[ -d ${aar}res ]] && find "${aar}res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    # nor an id that a layout names before it declares it
    [[ -d ${aar}res ]] && find "${aar}res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [[ -f $jar ]] || continue
    if [[ ! -f $aar.unpacked || $jar -nt $aar.unpacked ]]; then
      unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
      touch "$aar.unpacked"
    fi
    # Kotlin finds a library's top-level functions (the -ktx extensions) through its .kotlin_module
    if [[ ! -f $aar.kmodules || $jar -nt $aar.kmodules ]]; then
      unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
      touch "$aar.kmodules"
    fi
  done
  if [[ -d ${aar}res ]] && [[ -n $(ls -A "${aar}res") ]]; then
    resdirs+=(-S "${aar}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
    libpackages="$libpackages:$pkg"
  fi
done

# 3. aapt: R.java for every package, and the packaged resources that Robolectric reads
mkdir -p "$target/generated-sources/r" "$target/robolectric/com/android/tools"
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$packages$libpackages" \
  -F "$target/robolectric/app.ap_"
cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/robolectric/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.walk.home
PROPS
