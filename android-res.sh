#!/bin/sh
# Runs in generate-sources, after maven-dependency-plugin copied every AAR into
# target/aar (compile/runtime scope) and target/aar-test (test scope only).
#  1. unzips each AAR and puts its classes.jar (and libs/*.jar) into target/classes
#     or target/test-classes; vlayout (built on android.support) is jetified on the way by jarjar;
#  2. compiles src/main/res + each AAR's res/ with Debian's aapt (v1) against framework-res.apk
#     into target/app.ap_ and writes R.java for the app and for every library package.
set -eu
T=${1:-target}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unaar() { # $1 = the .aar, $2 = classes dir; leaves the AAR unzipped in ${1%.aar}/
  d=${1%.aar}
  rm -rf "$d" && unzip -qo "$1" -d "$d"
  case "$1" in *vlayout*)
    java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process jetifier-rules.txt "$d/classes.jar" "$d/jetified.jar"
    mv "$d/jetified.jar" "$d/classes.jar";;
  esac
  mkdir -p "$2"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

for a in $T/aar-test/*.aar; do if [ -f "$a" ]; then unaar "$a" $T/test-classes; fi; done

RES_ARGS="" PKGS=""
for a in $T/aar/*.aar; do
  unaar "$a" $T/classes
  d=${a%.aar}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that Debian's aapt v1 does not read
    if [ -f "$d/res/values/values.xml" ]; then
      sed -i -E 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g; s|<attr format="[^"]*" name="android:|<attr name="android:|g' "$d"/res/values/values.xml
    fi
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    RES_ARGS="$RES_ARGS -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

mkdir -p $T/generated-sources/r
# the first -S wins; --auto-add-overlay lets the library dirs add their resources
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res $RES_ARGS \
  --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r -F $T/app.ap_
