/*
 * Serves two roles in one class: as a Configurator it fills an encoder registry with a fixed table
 * that maps classes to encoder singletons, and as an L5.e_2 function its apply returns the input
 * cast to a byte array. The kind value chosen at construction is read only by apply, where every
 * branch gives the same cast, so configure behaves the same on every instance. When the registry
 * is a MessageEncoder, its encode looks up the n5_2 entry registered first as the root of each
 * message, so configure must run before encoding.
 */
package Z8;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/**
 * Holds no state besides kind, so one instance can configure any number of registries, and the
 * configure table is the same whichever kind it was built with.
 */
public final class EncoderConfigurator implements Configurator, L5.e_2 {
    /**
     * Created once when the class loads, before any code can read it, so it is never null; its
     * kind of 1 falls into the default branch of apply.
     */
    public static final EncoderConfigurator bytesPassthrough;
    /**
     * Stays null until getInstance runs and then holds a kind-0 instance; it is public and
     * non-final, so callers read it directly after calling getInstance.
     */
    public static EncoderConfigurator instance;
    /**
     * Chooses the apply branch: only 2 has its own case, and 0 and 1, the values used in this
     * class, take the default.
     */
    public final int kind;

    static {
        bytesPassthrough = new EncoderConfigurator(1);
    }

    /**
     * Accepts any int without rejecting it; values other than 2 behave like the default in apply.
     */
    public EncoderConfigurator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns nothing, so callers read instance afterwards; synchronizing on the class makes the
     * null check and the assignment one step, so two threads calling it first at the same time
     * still create only one object.
     */
    public static synchronized void getInstance() {
        if (instance == null) {
            // Built with kind 0, unlike bytesPassthrough, though apply treats both kinds alike.
            instance = new EncoderConfigurator(0);
        }
    }

    @Override // L5.e_2
    public Object apply(Object input) {
        // Both cases cast the same way, so the result never depends on kind: a byte[] comes back
        // as the same reference, null passes through unchanged, and any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 2:
                return (byte[]) input;
            default:
                return (byte[]) input;
        }
    }

    /**
     * Each line pairs a key class with a shared encoder held in a static field of its encoder
     * class, named a or instance. The registry receives them in this order; with MessageEncoder
     * each registration puts the class into one map and removes it from the other, so for any
     * class registered twice the later line would win.
     */
    @Override // Configurator
    public void configure(EncoderConfig<?> registry) {
        // Registered first; MessageEncoder.encode fetches the n5_2 encoder from its object-encoder
        // map as the root of every message and throws EncodingException when it is absent, so a
        // registry must pass through configure before encode.
        registry.registerEncoder(n5_2.class, l2_2.a);
        registry.registerEncoder(Z6_2.class, d4_2.a);
        registry.registerEncoder(o5_2.class, m2_2.a);
        registry.registerEncoder(r5_2.class, o2_2.a);
        registry.registerEncoder(p5.class, n2_2.a);
        registry.registerEncoder(q5_2.class, p2_2.a);
        registry.registerEncoder(G4_2.class, F1_2.a);
        // FiveFieldEncoder, like ThreeFieldEncoder, FourFieldEncoder and SixFieldEncoder further
        // down, is registered through its instance field; reading that field initialises the
        // class, running its static block before the singleton reaches the registry.
        registry.registerEncoder(F4_2.class, FiveFieldEncoder.instance);
        registry.registerEncoder(a5_2.class, a2_2.a);
        registry.registerEncoder(N6_2.class, N3_2.a);
        // With MessageEncoder the key is stored as exactly the Class object named here; nothing in
        // registerEncoder adds entries for subclasses of this abstract class.
        registry.registerEncoder(LinearBarcodeWriter.class, D1_2.a);
        registry.registerEncoder(D4_2.class, C1_2.a);
        registry.registerEncoder(W5_2.class, X2_2.a);
        registry.registerEncoder(s7_2.class, T1_2.a);
        registry.registerEncoder(W4_2.class, W1_2.a);
        registry.registerEncoder(T4.class, S1_2.a);
        registry.registerEncoder(X5_2.class, Y2_2.a);
        registry.registerEncoder(K6_2.class, K3_2.a);
        registry.registerEncoder(L6_2.class, L3_2.a);
        registry.registerEncoder(J6.class, J3_2.a);
        registry.registerEncoder(v5_2.class, v2_2.a);
        registry.registerEncoder(r7_2.class, m1_2.a);
        registry.registerEncoder(w5_2.class, w2_2.a);
        registry.registerEncoder(h6_2.class, g3_2.a);
        registry.registerEncoder(k6_2.class, j3_2.a);
        registry.registerEncoder(j6_2.class, i3_2.a);
        registry.registerEncoder(i6_2.class, h3_2.a);
        registry.registerEncoder(t6_2.class, s3_2.a);
        registry.registerEncoder(u6_2.class, t3_2.a);
        registry.registerEncoder(w6_2.class, v3_2.a);
        registry.registerEncoder(v6.class, u3_2.a);
        registry.registerEncoder(u5_2.class, u2_2.a);
        registry.registerEncoder(x6_2.class, w3_2.a);
        registry.registerEncoder(y6.class, x3_2.a);
        registry.registerEncoder(z6_2.class, y3_2.a);
        registry.registerEncoder(B6_2.class, z3_2.a);
        registry.registerEncoder(F6_2.class, C3_2.a);
        registry.registerEncoder(E6_2.class, D3_2.a);
        registry.registerEncoder(s6_2.class, o3.a);
        registry.registerEncoder(e5_2.class, f2_2.a);
        registry.registerEncoder(q6_2.class, q3_2.a);
        registry.registerEncoder(p6_2.class, p3_2.a);
        registry.registerEncoder(r6_2.class, r3.a);
        registry.registerEncoder(M6_2.class, M3_2.a);
        registry.registerEncoder(f7_2.class, j4_2.a);
        registry.registerEncoder(t4_2.class, r1_2.a);
        registry.registerEncoder(r4.class, p1.a);
        registry.registerEncoder(q4.class, o1_2.a);
        registry.registerEncoder(s4.class, q1_2.a);
        registry.registerEncoder(v4_2.class, t1_2.a);
        registry.registerEncoder(u4_2.class, s1_2.a);
        registry.registerEncoder(w4_2.class, u1.a);
        registry.registerEncoder(x4_2.class, v1_2.a);
        registry.registerEncoder(y4_2.class, w1_2.a);
        registry.registerEncoder(z4_2.class, x1_2.a);
        registry.registerEncoder(A4.class, y1.a);
        registry.registerEncoder(s0_2.class, i1_2.a);
        registry.registerEncoder(u0_2.class, k1.a);
        registry.registerEncoder(t0_2.class, j1_2.a);
        registry.registerEncoder(c5_2.class, d2_2.a);
        registry.registerEncoder(H4_2.class, G1_2.a);
        registry.registerEncoder(H_2.class, w0_2.a);
        registry.registerEncoder(G_2.class, x0_2.a);
        registry.registerEncoder(R4.class, Q1_2.a);
        registry.registerEncoder(J_2.class, y0_2.a);
        registry.registerEncoder(I_2.class, z0_2.a);
        registry.registerEncoder(X_2.class, K0_2.a);
        registry.registerEncoder(W_2.class, L0_2.a);
        registry.registerEncoder(L.class, A0_2.a);
        registry.registerEncoder(K_2.class, B0_2.a);
        registry.registerEncoder(c0.class, Q0_2.a);
        registry.registerEncoder(b0_2.class, R0_2.a);
        registry.registerEncoder(g0_2.class, U0_2.a);
        registry.registerEncoder(f0_2.class, V0_2.a);
        registry.registerEncoder(r0_2.class, g1_2.a);
        // Keys such as Fa.a_2 are written with their package because they come from other packages
        // that this file does not import.
        registry.registerEncoder(Fa.a_2.class, h1_2.a);
        registry.registerEncoder(i0_2.class, W0_2.a);
        registry.registerEncoder(h0_2.class, X0_2.a);
        registry.registerEncoder(k0_2.class, Y0_2.a);
        registry.registerEncoder(j0_2.class, Z0_2.a);
        registry.registerEncoder(n7_2.class, Q3_2.a);
        registry.registerEncoder(g7_2.class, H1_2.a);
        registry.registerEncoder(k7.class, t2_2.a);
        registry.registerEncoder(j7_2.class, s2_2.a);
        registry.registerEncoder(h7_2.class, U1_2.a);
        registry.registerEncoder(m7_2.class, P3_2.a);
        registry.registerEncoder(l7_2.class, O3_2.a);
        registry.registerEncoder(o7_2.class, R3_2.a);
        registry.registerEncoder(i7.class, b2_2.a);
        registry.registerEncoder(q7.class, l4_2.a);
        registry.registerEncoder(z7.a_2.class, m4_2.a);
        registry.registerEncoder(p7_2.class, k4_2.a);
        registry.registerEncoder(Vc.j_2.class, T3_2.a);
        registry.registerEncoder(b5_2.class, c2_2.a);
        registry.registerEncoder(f5_2.class, g2_2.a);
        registry.registerEncoder(o4_2.class, n1.a);
        registry.registerEncoder(X4_2.class, X1_2.a);
        registry.registerEncoder(d5_2.class, e2_2.a);
        registry.registerEncoder(S4.class, R1_2.a);
        registry.registerEncoder(J4_2.class, J1_2.a);
        registry.registerEncoder(K4_2.class, K1_2.a);
        registry.registerEncoder(I4.class, I1_2.a);
        registry.registerEncoder(L4_2.class, L1_2.a);
        registry.registerEncoder(t5_2.class, r2_2.a);
        registry.registerEncoder(s5_2.class, q2_2.a);
        registry.registerEncoder(F_2.class, v0_2.a);
        registry.registerEncoder(c7.class, g4_2.a);
        registry.registerEncoder(e7_2.class, i4.a);
        registry.registerEncoder(d7_2.class, h4_2.a);
        registry.registerEncoder(n4_2.class, l1_2.a);
        registry.registerEncoder(C4_2.class, B1_2.a);
        registry.registerEncoder(B4_2.class, A1_2.a);
        registry.registerEncoder(G9.W_2.class, z1_2.a);
        registry.registerEncoder(pa.a_2.class, U2_2.a);
        registry.registerEncoder(V5_2.class, W2_2.a);
        registry.registerEncoder(U5_2.class, V2_2.a);
        registry.registerEncoder(U_2.class, I0_2.a);
        registry.registerEncoder(T_2.class, J0_2.a);
        registry.registerEncoder(Y5_2.class, Z2_2.a);
        registry.registerEncoder(d6_2.class, c3_2.a);
        registry.registerEncoder(Z5_2.class, a3_2.a);
        registry.registerEncoder(a6_2.class, b3.a);
        registry.registerEncoder(Z_2.class, M0_2.a);
        registry.registerEncoder(Y_2.class, N0_2.a);
        registry.registerEncoder(T6_2.class, Y3_2.a);
        registry.registerEncoder(S6_2.class, X3_2.a);
        registry.registerEncoder(a7_2.class, e4.a);
        registry.registerEncoder(b7_2.class, f4_2.a);
        registry.registerEncoder(l6_2.class, k3.a);
        registry.registerEncoder(o6_2.class, n3_2.a);
        registry.registerEncoder(m6_2.class, l3_2.a);
        registry.registerEncoder(n6_2.class, m3_2.a);
        registry.registerEncoder(Z4_2.class, Z1_2.a);
        registry.registerEncoder(e0_2.class, S0_2.a);
        registry.registerEncoder(d0_2.class, T0_2.a);
        registry.registerEncoder(Y4_2.class, Y1_2.a);
        registry.registerEncoder(U4.class, V1_2.a);
        registry.registerEncoder(e6_2.class, d3_2.a);
        registry.registerEncoder(g6_2.class, f3.a);
        registry.registerEncoder(f6_2.class, e3_2.a);
        registry.registerEncoder(d2.i_2.class, O0_2.a);
        registry.registerEncoder(a0_2.class, P0_2.a);
        registry.registerEncoder(K5_2.class, K2_2.a);
        registry.registerEncoder(L5_2.class, L2_2.a);
        registry.registerEncoder(M5_2.class, M2_2.a);
        registry.registerEncoder(P_2.class, ThreeFieldEncoder.instance);
        registry.registerEncoder(O_2.class, F0_2.a);
        registry.registerEncoder(H5_2.class, H2_2.a);
        registry.registerEncoder(I5_2.class, I2_2.a);
        registry.registerEncoder(J5_2.class, J2_2.a);
        registry.registerEncoder(N_2.class, C0_2.a);
        registry.registerEncoder(M_2.class, D0_2.a);
        registry.registerEncoder(N5_2.class, N2_2.a);
        registry.registerEncoder(O5_2.class, O2_2.a);
        registry.registerEncoder(P5_2.class, P2_2.a);
        registry.registerEncoder(Q5_2.class, Q2_2.a);
        registry.registerEncoder(S_2.class, G0_2.a);
        registry.registerEncoder(Q.class, H0_2.a);
        registry.registerEncoder(Q6.class, U3_2.a);
        registry.registerEncoder(P6_2.class, V3_2.a);
        registry.registerEncoder(g5_2.class, h2_2.a);
        registry.registerEncoder(i5_2.class, j2_2.a);
        registry.registerEncoder(h5_2.class, i2_2.a);
        registry.registerEncoder(j5_2.class, k2_2.a);
        registry.registerEncoder(Uc.m.class, FourFieldEncoder.instance);
        registry.registerEncoder(G6_2.class, F3_2.a);
        registry.registerEncoder(o0_2.class, c1_2.a);
        registry.registerEncoder(n0_2.class, d1_2.a);
        registry.registerEncoder(U6_2.class, Z3_2.a);
        registry.registerEncoder(C6_2.class, A3_2.a);
        registry.registerEncoder(D6_2.class, B3_2.a);
        registry.registerEncoder(m0_2.class, a1_2.a);
        registry.registerEncoder(l0_2.class, b1.a);
        registry.registerEncoder(R6_2.class, W3_2.a);
        registry.registerEncoder(G5_2.class, y2_2.a);
        registry.registerEncoder(F5_2.class, G2_2.a);
        registry.registerEncoder(C5_2.class, D2_2.a);
        registry.registerEncoder(B5_2.class, C2_2.a);
        registry.registerEncoder(D5_2.class, SixFieldEncoder.instance);
        registry.registerEncoder(E5_2.class, F2_2.a);
        registry.registerEncoder(A5_2.class, B2_2.a);
        registry.registerEncoder(x5_2.class, x2_2.a);
        registry.registerEncoder(z5_2.class, A2_2.a);
        registry.registerEncoder(y5.class, z2_2.a);
        registry.registerEncoder(S5.class, S2_2.a);
        registry.registerEncoder(O4.class, O1_2.a);
        registry.registerEncoder(R5_2.class, R2.a);
        registry.registerEncoder(T5_2.class, T2_2.a);
        registry.registerEncoder(N4.class, N1_2.a);
        registry.registerEncoder(Q4_2.class, P1_2.a);
        registry.registerEncoder(O6_2.class, S3_2.a);
        registry.registerEncoder(H6_2.class, G3_2.a);
        registry.registerEncoder(X6_2.class, c4_2.a);
        registry.registerEncoder(tb.C_2.class, I3_2.a);
        registry.registerEncoder(I6_2.class, H3_2.a);
        registry.registerEncoder(V6_2.class, a4_2.a);
        registry.registerEncoder(q0_2.class, e1_2.a);
        registry.registerEncoder(p0_2.class, f1.a);
        registry.registerEncoder(W6_2.class, b4_2.a);
        // Last registration; after configure returns, every class listed here has an entry, and
        // later registrations by the caller can still replace any of them.
        registry.registerEncoder(M4_2.class, M1_2.a);
    }
}
