# Unpacks the AARs that the build copied to target/aar, puts their classes on the class path,
# links the app's resources with theirs through Debian's aapt and writes R for each package,
# then tells Robolectric where the resource apk and the manifest are.
set -e
T=target; rm -rf $T/aar-res $T/gen-r; mkdir -p $T/aar-res $T/gen-r $T/test-res/com/android/tools $T/classes
PKGS=""
for f in $T/aar/*.aar; do
 a=$(basename $f .aar); mkdir -p $T/aar-res/$a
 unzip -o -q $f 'res/*' AndroidManifest.xml classes.jar 'libs/*.jar' -d $T/aar-res/$a 2>/dev/null || true
 for j in $T/aar-res/$a/classes.jar $T/aar-res/$a/libs/*.jar; do [ -f $j ] && unzip -o -q $j -d $T/classes -x 'META-INF/*'; done
 if [ -d $T/aar-res/$a/res ]; then pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar-res/$a/AndroidManifest.xml | head -1); PKGS="$PKGS:$pk"; fi
done
python3 build/fix-aar-res.py $T/aar-res/*/res/values/values.xml
aapt package -f -m --non-constant-id -J $T/gen-r -M src/main/AndroidManifest.xml -S src/main/res $(for d in $T/aar-res/*/res; do [ -d $d ] && echo -S $d; done) -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages ${PKGS#:} -F $T/app.ap_
printf "android_resource_apk=$PWD/$T/app.ap_\nandroid_merged_manifest=$PWD/src/main/AndroidManifest.xml\nandroid_custom_package=com.ludashi.clean\n" > $T/test-res/com/android/tools/test_config.properties
