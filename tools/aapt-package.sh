#!/bin/bash
# Usage: [APP_R_JAVA=src/.../R.java] aapt-package.sh FRAMEWORK MANIFEST APP_RES AAR_DIR OUT_DIR [extra aapt args...]
# 1) copies APP_RES + every AAR_DIR/*/res into OUT_DIR/res-fixed/N/res, rewritten for aapt v1 (tools/fix-aar-res.py)
# 2) aapt package: app res first, then AAR res as overlays (first match wins), linked against FRAMEWORK;
#    writes OUT_DIR/resources.ap_, OUT_DIR/R.txt and OUT_DIR/gen/**/R.java for the app and every AAR package that has an R.txt.
# 3) if APP_R_JAVA names a hand-kept R.java (ids pinned with res/values/public.xml): checks it against R.txt
#    (the generated app R.java is the one compiled).
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
FW=$1 MANIFEST=$2 APP_RES=$3 AAR_DIR=$4 OUT=$5; shift 5
rm -rf "$OUT/gen" "$OUT/res-fixed"; mkdir -p "$OUT/gen"
# the first -S wins: app res first, so it can override library values (no two of these AARs define the same value)
DIRS=("$APP_RES"); PKGS=()
for d in "$AAR_DIR"/*; do
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then DIRS+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
python3 "$HERE/fix-aar-res.py" "$OUT/res-fixed" "${DIRS[@]}"
RES_ARGS=(); for i in "${!DIRS[@]}"; do RES_ARGS+=(-S "$OUT/res-fixed/$i/res"); done
EXTRA=$(IFS=:; echo "${PKGS[*]}")${EXTRA_PACKAGES:+:$EXTRA_PACKAGES}
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FW" \
  -J "$OUT/gen" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_" --output-text-symbols "$OUT" "$@"
if [ -n "${APP_R_JAVA:-}" ]; then
  python3 "$HERE/check-r.py" "$APP_R_JAVA" "$OUT/R.txt"
fi
