package android.support.v4.b;

class a_2 {
}
