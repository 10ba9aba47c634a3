#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar -> target/classes,
# res/ -> aapt; then aapt v1 makes R.java for the app, com.prilania.commonlibrary and every library package,
# and target/res.apk for Robolectric.
set -e
command -v aapt >/dev/null || { echo "aapt.sh: needs apt-get install aapt android-framework-res unzip" >&2; exit 1; }
T=target RES= PKGS=com.prilania.commonlibrary
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes
  [ -z "$(ls $d/res 2>/dev/null)" ] && continue
  # aapt v1 rejects format= on a re-used android: attr (constraintlayout 2.x styleables): drop it
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
  RES="$RES -S $d/res"
  PKGS="$PKGS:$(sed -n 's/.* package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES --extra-packages $PKGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/res.apk
