set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for aar in target/aar/*.aar; do unzip -qo $aar -d ${aar%.aar}; unzip -qo ${aar%.aar}/classes.jar -d target/classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S src/main/res \
  $(ls -d target/aar/*/res | sed 's/^/-S /') -J target/classes -F target/app.apk \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.recyclerview:com.bumptech.glide
javac -d target/classes $(find target/classes -name R.java)
python3 stubs/sport_server.py & trap "kill $!" EXIT
mvn test
