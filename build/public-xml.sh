#!/usr/bin/env bash
# Usage: build/public-xml.sh path/to/AppResources.java resdir > public.xml
# Pins every AppResources id whose resource resdir defines (ids always; styleables skipped;
# style names with '_' mapped back to the dotted <style name>s found in resdir).
set -euo pipefail
java_file=$1
res=$2

# "type name" for each resource defined in resdir.
defined() {
  local d type f
  for d in "$res"/*/; do
    d=${d%/}
    type=$(basename "$d"); type=${type%%-*}
    if [ "$type" = values ]; then
      cat "$d"/*.xml 2>/dev/null | tr '\n' ' ' | sed 's/</\n</g' | sed -nE \
        -e 's/^<(string|color|dimen|bool|integer|fraction|plurals|drawable)[[:space:]][^>]*name="([^"]+)".*/\1 \2/p' \
        -e 's/^<(string-array|integer-array|array)[[:space:]][^>]*name="([^"]+)".*/array \2/p' \
        -e 's/^<style[[:space:]][^>]*name="([^"]+)".*/style \1/p' \
        -e 's/^<item[[:space:]][^>]*type="([a-z]+)"[^>]*name="([^"]+)".*/\1 \2/p' \
        -e 's/^<item[[:space:]][^>]*name="([^"]+)"[^>]*type="([a-z]+)".*/\2 \1/p' \
        -e 's/^<attr[[:space:]][^>]*name="([^":]+)"[^>]*format=.*/attr \1/p' \
        -e 's/^<attr[[:space:]][^>]*name="([^":]+)"[^>/]*>.*/attr \1/p'
    else
      for f in "$d"/*; do
        [ -f "$f" ] || continue
        f=$(basename "$f"); f=${f%%.*}
        echo "$type $f"
      done
    fi
  done
}

{ defined | sort -u; echo "--"; cat "$java_file"; } | awk '
  BEGIN { print "<resources>" }
  !java && $0 == "--" { java = 1; next }
  !java {
    have[$1 " " $2] = 1
    if ($1 == "style") { u = $2; gsub(/\./, "_", u); style[u] = $2 }
    next
  }
  /public static final class [A-Za-z_]+/ {
    match($0, /class [A-Za-z_]+/); type = substr($0, RSTART + 6, RLENGTH - 6); next
  }
  type != "styleable" && /public static int [A-Za-z0-9_]+ *= *[0-9]+;/ {
    line = $0; sub(/.*public static int /, "", line)
    name = line; sub(/ *=.*/, "", name)
    value = line; sub(/.*= */, "", value); sub(/;.*/, "", value)
    if (type == "style") { if (!(name in style)) next; name = style[name] }
    else if (type != "id" && !((type " " name) in have)) next
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value + 0
  }
  END { print "</resources>" }
'
