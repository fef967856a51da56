# Writes R.java for package pkg from aapt's R.txt (the last file); with two files, keeps only the
# names that the first one lists.
BEGIN { print "package " pkg ";\npublic final class R {" }
ARGC == 3 && NR == FNR { keep[$2 " " $3] = 1; next }
ARGC == 3 && !(($2 " " $3) in keep) { next }
{
  if ($2 != t) { if (t != "") print "}"; t = $2; print "public static final class " t " {" }
  v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
  print "public static final " $1 " " $3 " = " v ";"
}
END { if (t != "") print "}"; print "}" }
