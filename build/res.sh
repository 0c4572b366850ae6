#!/usr/bin/env bash
# Links the app's resources with every AAR's under Debian's aapt2, keeping the ids of the committed
# R.java, and puts the AARs' classes on the class paths. Run by Maven (generate-sources) with the
# jetifier's class path as $1.
set -euo pipefail
JETIFIER_CP=$1
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=leon.apps.eduvoice
RJAVA=src/main/java/leon/apps/eduvoice/R.java

rm -rf $T/aar/unpacked $T/aar/compiled $T/assets $T/gen $T/generated-sources/r
mkdir -p $T/aar/unpacked $T/aar/compiled $T/assets $T/gen $T/generated-sources/r $T/classes $T/test-classes

libs=() packages=()
unpack() { # aar, classes folder
    local aar=$1 name; name=$(basename "$1" .aar)
    if [[ $name == materialdatetimepicker-* ]]; then
        java -cp "$JETIFIER_CP" build/Jetify.java "$aar" $T/aar/$name-jetified.aar
        aar=$T/aar/$name-jetified.aar
    fi
    local dir=$T/aar/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o $T/aar/compiled/$name.zip
        libs+=(-R $T/aar/compiled/$name.zip)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" $T/test-classes; done

aapt2 compile --dir src/main/res -o $T/aar/compiled/app.zip
link() {
    aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
        --min-sdk-version 21 --target-sdk-version 34 -A $T/assets --non-final-ids \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" -R $T/aar/compiled/app.zip "$@"
}

# R.java's names, "type/name id", as a dot in a resource name is written '_' there.
awk '/static final class/ {type=$5} /public static int/ {sub(/;/,"",$6); print type "/" $4, $6}' $RJAVA \
    | sort > $T/aar/rjava.txt
link -o $T/aar/first.ap_ --emit-ids $T/aar/first-ids.txt
awk -v pkg=$PKG: 'NR==FNR {id[$1]=$2; next}
    { name=$1; sub(pkg, "", name); key=name; gsub(/\./, "_", key)
      if (key in id) print pkg name " = " id[key] }' $T/aar/rjava.txt $T/aar/first-ids.txt > $T/aar/stable-ids.txt
link -o $T/resources.ap_ --stable-ids $T/aar/stable-ids.txt --java $T/gen --output-text-symbols $T/R.txt

# Every linked resource that R.java names must have R.java's id.
awk 'NR==FNR {id[$1]=$2; next} $1=="int" && (($2 "/" $3) in id) && id[$2 "/" $3]!=$4 {
        print "id differs from R.java: " $2 "/" $3 " " $4 " != " id[$2 "/" $3]; bad=1 }
     END {exit bad}' $T/aar/rjava.txt $T/R.txt

# The libraries' R classes; the app's R is the committed one.
(cd $T/gen && find . -name R.java ! -path "./${PKG//.//}/*" -exec cp --parents {} ../generated-sources/r/ \;)
