import sys
root, out = sys.argv[1], sys.argv[2]
open(out + '/values/public.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n</resources>\n')
