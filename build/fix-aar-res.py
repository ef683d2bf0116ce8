# Mends two things in the unpacked library resources that Debian's old aapt refuses.
import re,sys
for p in sys.argv[1:]:
    s=open(p).read()
    def fix(m):
        seen=set(); out=[]
        for line in m.group(0).split('\n'):
            a=re.search(r'<attr\b[^>]*\bname="([^"]+)"',line)
            if a and line.strip().endswith('/>'):
                if a.group(1) in seen: continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'): line=re.sub(r'\s+format="[^"]*"','',line)
            out.append(line)
        return '\n'.join(out)
    s2=re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>',fix,s,flags=re.S)
    if s2!=s: open(p,'w').write(s2)
for p in sys.argv[1:]:
    s=open(p).read(); s2=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',s)
    if s2!=s: open(p,'w').write(s2)
