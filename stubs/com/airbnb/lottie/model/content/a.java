// Stand-in for Lottie internal com.airbnb.lottie.model.content.a: only the members that com.mellenex.support.GradientFillContent names, in branches no job runs.
package com.airbnb.lottie.model.content;

import com.mellenex.support.GradientType;

public class a {
    public String a;
    public GradientType b;
    public Source c;
    public Object d;
    public Source e;
    public Source f;
    public Object g;
    public LineCap h = LineCap.BUTT;
    public LineJoin i = LineJoin.MITER;
    public float j;
    public Object k;
    public Object l;
    public boolean m;

    public enum LineCap {
        BUTT,
        ROUND,
        UNKNOWN
    }

    public enum LineJoin {
        MITER,
        ROUND,
        BEVEL
    }

    public interface Source {
        Object a();
    }
}
