import os, re, sys, json
BASE='/work/wt/g9/src/main'
def snake(n): return re.sub(r'(?<!^)([A-Z])', r'_\1', n).lower()
SHORT={'View':'android.view.View','ImageView':'android.widget.ImageView','TextView':'android.widget.TextView',
 'FrameLayout':'android.widget.FrameLayout','LinearLayout':'android.widget.LinearLayout',
 'ConstraintLayout':'androidx.constraintlayout.widget.ConstraintLayout','RecyclerView':'androidx.recyclerview.widget.RecyclerView',
 'MaterialCardView':'com.google.android.material.card.MaterialCardView','AppCompatImageView':'androidx.appcompat.widget.AppCompatImageView',
 'ShapeableImageView':'com.google.android.material.imageview.ShapeableImageView','MaterialTextView':'com.google.android.material.textview.MaterialTextView',
 'MaterialButton':'com.google.android.material.button.MaterialButton','ViewPager2':'androidx.viewpager2.widget.ViewPager2',
 'AppCompatTextView':'androidx.appcompat.widget.AppCompatTextView','ImageButton':'android.widget.ImageButton','Button':'android.widget.Button',
 'ProgressBar':'android.widget.ProgressBar','FragmentContainerView':'androidx.fragment.app.FragmentContainerView'}
def fq(t): return SHORT.get(t,t)
def gen(cls, layout, root, fields, doc, write_layout=True, include_of=None):
    """fields: list of (name, type, kind) kind: 'view' or ('include', BindingClassFqn, layoutName)"""
    pkg, name = cls.rsplit('.',1)
    rt=fq(root)
    lines=[f'package {pkg};','', 'import android.view.LayoutInflater;','import android.view.View;','import android.view.ViewGroup;',
      'import com.veltelix.pirates.team.app.android.R;','',
      f'/**\n * {doc}\n */', f'public final class {name} {{', f'   private final {rt} rootView;']
    for n,t,k in fields:
        lines.append(f'   public final {fq(t)} {n};')
    ctor_params=', '.join([f'{rt} rootView']+[f'{fq(t)} {n}' for n,t,k in fields])
    lines.append(f'\n   private {name}({ctor_params}) {{\n      this.rootView = rootView;')
    for n,t,k in fields: lines.append(f'      this.{n} = {n};')
    lines.append('   }\n')
    lines.append(f'   public {rt} getRoot() {{\n      return this.rootView;\n   }}\n')
    lines.append(f'   public static {name} inflate(LayoutInflater inflater) {{\n      return inflate(inflater, null, false);\n   }}\n')
    lines.append(f'   public static {name} inflate(LayoutInflater inflater, ViewGroup parent) {{\n      if (parent == null) {{\n         throw new NullPointerException("parent");\n      }}\n      inflater.inflate(R.layout.{layout}, parent);\n      return bind(parent.getChildAt(parent.getChildCount() - 1));\n   }}\n')
    lines.append(f'   public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{\n      View root = inflater.inflate(R.layout.{layout}, parent, false);\n      if (attachToParent) {{\n         parent.addView(root);\n      }}\n      return bind(root);\n   }}\n')
    lines.append(f'   /** Finds every child by id; a missing one throws NullPointerException naming its id. */')
    lines.append(f'   public static {name} bind(View rootView) {{\n      int id;\n      missingId: {{')
    args=[]
    for n,t,k in fields:
        idn=snake(n)
        if isinstance(k,(list,tuple)) and k[0]=='include':
            lines.append(f'         id = R.id.{idn};\n         View {n}Root = rootView.findViewById(id);\n         if ({n}Root == null) {{\n            break missingId;\n         }}\n         {fq(t)} {n} = {fq(t)}.bind({n}Root);')
        else:
            lines.append(f'         id = R.id.{idn};\n         {fq(t)} {n} = rootView.findViewById(id);\n         if ({n} == null) {{\n            break missingId;\n         }}')
        args.append(n)
    a=', '.join([f'({rt}) rootView']+args)
    lines.append(f'         return new {name}({a});\n      }}')
    if fields:
        lines.append('      String missingName = rootView.getResources().getResourceName(id);\n      throw new NullPointerException("Missing required view with ID: ".concat(missingName));')
    lines.append('   }\n}\n')
    body='\n'.join(lines)
    if not fields:
        body=body.replace('      int id;\n      missingId: {\n','      {\n')
    p=f'{BASE}/java/{pkg.replace(".","/")}/{name}.java'
    os.makedirs(os.path.dirname(p),exist_ok=True)
    open(p,'w').write(body)
    if write_layout:
        xml=['<?xml version="1.0" encoding="utf-8"?>',f'<{rt}',' xmlns:android="http://schemas.android.com/apk/res/android"','    android:layout_width="match_parent"','    android:layout_height="match_parent">']
        for n,t,k in fields:
            idn=snake(n)
            if isinstance(k,(list,tuple)) and k[0]=='include':
                xml.append(f'\n    <include\n        android:id="@+id/{idn}"\n        layout="@layout/{k[1]}"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />')
            else:
                ft=fq(t)
                xml.append(f'\n    <{ft}\n        android:id="@+id/{idn}"\n        android:layout_width="{ "match_parent" if t in ("RecyclerView","ViewPager2","FragmentContainerView") else "wrap_content"}"\n        android:layout_height="{ "match_parent" if t in ("ViewPager2","FragmentContainerView") else "wrap_content"}" />')
        xml.append(f'</{rt}>\n')
        os.makedirs(f'{BASE}/res/layout',exist_ok=True)
        open(f'{BASE}/res/layout/{layout}.xml','w').write('\n'.join(xml))
if __name__=='__main__':
    spec=json.load(open(sys.argv[1]))
    for s in spec:
        gen(s['cls'], s['layout'], s['root'], [(f[0],f[1],f[2] if len(f)>2 else 'view') for f in s['fields']], s['doc'], s.get('write_layout',True))
