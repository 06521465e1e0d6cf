# Maven puts no AAR on a class path: unpack each one's classes into target/classes and make R with aapt.
set -e
cd target
res=
mkdir -p generated-sources/r
for a in aar/*.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d classes
  if [ -d ${a%.aar}/res ]; then res="$res -S ${a%.aar}/res"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages androidx.recyclerview:androidx.core
