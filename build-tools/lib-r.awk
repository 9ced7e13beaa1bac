# Generates R.java for one library package from the final app R.txt (aapt --output-text-symbols) restricted to the
# symbols listed in that library's own R.txt -- what AGP does; far smaller than aapt --extra-packages (full copies).
# usage: awk -v pkg=com.example.lib -f lib-r.awk APP_R.txt LIB_R.txt > R.java
# R.txt lines: "int id foo 0x7f090001" | "int[] styleable Foo { 0x7f010000, 0x0101000e }" | "int styleable Foo_bar 1"
FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); jt[$2 " " $3] = $1; val[$2 " " $3] = v; next }
{
  k = $2 " " $3
  if (!(k in val) || (k in done)) next
  done[k] = 1
  if (!($2 in body)) order[++n] = $2
  body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {"; printf "%s", body[t]; print "  }" }
  print "}"
}
