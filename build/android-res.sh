#!/usr/bin/env bash
# Android resource step for Maven (shared/ANDROID-BUILD.md): sources less the left-out list, AAR classes
# on the class path, aapt2 compile + link with ids pinned from AppResources, R classes, Robolectric config.
set -euo pipefail
base=$1; target=$2; pkg=$3; extra_out=${4:-}; ignore_list=${5:-false}
cd "$base"

# 1. Sources: src/main/java less left-out.txt, plus every stand-in under stubs/ (but the server, a test source).
src=$target/generated-sources/app
rm -rf "$src"; mkdir -p "$src"
# A developer's own build may leave out more (-Dleftout.extra=FILE: paths under src/main/java or stubs/<sdk>/).
# -Dleftout.ignore=true compiles everything but that extra list (to see every file's errors at once).
{ [ "$ignore_list" = true ] || cat left-out.txt; [ -n "$extra_out" ] && cat "$extra_out"; true; } | grep -v '^\s*#' | sed 's/\s*#.*//; s/\s*$//' | grep -v '^$' | sort -u > "$target/left-out.lst" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | comm -23 - "$target/left-out.lst" | xargs -r cp --parents -t "$src")
shopt -s nullglob
for d in stubs/*/; do
  [ "$d" = stubs/server/ ] && continue
  (cd "$d" && find . -type f \( -name '*.java' -o -name '*.kt' \) -not -path './res/*' | sed 's|^\./||' | sort \
    | comm -23 - <(sed -n "s|^${d}||p" "$target/left-out.lst" | sort) | xargs -r cp --parents -t "$src")
done

# 2. AARs: unpack once; classes into target/classes (main) or target/test-classes (test only), first wins.
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/flat"
tr ':' '\n' < "$target/aar/main.txt" | grep -v '^$' > "$target/aar/main.lst"
tr ':' '\n' < "$target/aar/test.txt" | grep -v '^$' | grep -vxFf "$target/aar/main.lst" > "$target/aar/test.lst" || true
unpack() { # $1 aar, $2 classes dir
  local name; name=$(basename "$1" .aar); local dir=$target/aar/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"; fi
  [ -f "$dir/classes.jar" ] && unzip -q -n "$dir/classes.jar" -d "$2" || true
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -n "$j" -d "$2" || true; done
}
while read -r a; do unpack "$a" "$target/classes"; done < "$target/aar/main.lst"
while read -r a; do unpack "$a" "$target/test-classes"; done < "$target/aar/test.lst"

# 3. Resources with aapt2; skipped when nothing they depend on changed.
ap=$target/app.ap_
appres=(src/main/res); for r in stubs/*/res; do [ -d "$r" ] && appres+=("$r"); done
if [ -f "$ap" ] && [ -z "$(find "${appres[@]}" src/main/AndroidManifest.xml src/main/assets \
     src/main/java/com/brarebex/driftbottle/AppResources.java "$target/aar/main.txt" build/ -newer "$ap" -print -quit)" ]; then
  echo "android-res: resources up to date"
else
  rm -rf "$target/flat" "$target/res-app" "$target/generated-sources/r"; mkdir -p "$target/flat" "$target/generated-sources/r"
  libs=(); extra=()
  i=0
  while read -r a; do
    dir=$target/aar/$(basename "$a" .aar); i=$((i+1))
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$target/flat/lib$i.zip"; libs=("$target/flat/lib$i.zip" "${libs[@]}")
    fi
    if [ -s "$dir/R.txt" ]; then
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < "$target/aar/main.lst"
  # Stand-in SDKs with resources name their R packages in stubs/<sdk>/res/R-packages.
  for r in "${appres[@]:1}"; do [ -f "$r/../R-packages" ] && extra+=($(cat "$r/../R-packages")); done
  mkdir -p "$target/res-app"; cp -r src/main/res "$target/res-app/main"
  n=0; for r in "${appres[@]:1}"; do n=$((n+1)); mkdir -p "$target/res-app/s$n"; cp -r "$r"/. "$target/res-app/s$n"/; done
  mkdir -p "$target/res-app/main/values"
  bash build/public-xml.sh src/main/java/com/brarebex/driftbottle/AppResources.java src/main/res \
    > "$target/res-app/main/values/public.xml"
  appflat=()
  for d in "$target"/res-app/*/; do
    z=$target/flat/app-$(basename "$d").zip; aapt2 compile --dir "$d" -o "$z"; appflat+=(-R "$z")
  done
  libargs=(); for z in "${libs[@]}"; do libargs+=(-R "$z"); done
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt2 link -o "$ap" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${assets[@]}" \
    --java "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    --output-text-symbols "$target/R.txt" "${libargs[@]}" "${appflat[@]}"
  # aapt2 writes non-ASCII asset names (the splash font) in UTF-8 without the zip's UTF-8 flag, and the
  # native asset manager then misses them: rewrite those names with the flag set.
  python3 - "$ap" <<'PY'
import shutil, sys, zipfile
src = sys.argv[1]; tmp = src + ".tmp"
with zipfile.ZipFile(src) as zi, zipfile.ZipFile(tmp, "w") as zo:
    for i in zi.infolist():
        name = i.filename
        if not i.flag_bits & 0x800 and not name.isascii():
            name = name.encode("cp437").decode("utf-8")
        n = zipfile.ZipInfo(name, i.date_time)
        n.compress_type, n.external_attr = i.compress_type, i.external_attr
        zo.writestr(n, zi.read(i.filename))
shutil.move(tmp, src)
PY
fi

# 4. Robolectric reads the manifest, the binary resources and the R package from here.
cfg=$target/test-classes/com/android/tools; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$ap
android_custom_package=$pkg
PROPS
