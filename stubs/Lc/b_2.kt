// Stand-in for kotlin-reflect's ClassicTypeSystemContext (obfuscated Lc.b; kotlin-reflect is not served):
// only the members this app's code implements.
package Lc

/** The type operations a type checker context provides. */
interface b_2 {
    /**
     * Every member in this stub is abstract, so an implementer must write each one; in
     * kotlin-reflect's ClassicTypeSystemContext these operations have default bodies, which g_2
     * stands for, so an implementer can leave them out.
     */
    fun s0(c1: Nc.f_2, c2: Nc.f_2): Boolean
    fun A(argument: Kc.Q): Int
    fun A0(type: Nc.d_2): Kc.n_2?
    fun B(flexibleType: Kc.r_2): Kc.B_2?
    fun B0(type: Nc.d_2): Boolean
    fun C(type: xc.b_2): Kc.Q
    fun C0(typeConstructor: Nc.f_2): Boolean
    fun D0(type: Nc.d_2, nullable: Boolean): Kc.B_2
    fun E(typeConstructor: Nc.f_2): Boolean
    fun F(type: Nc.d_2): Unit
    fun G(receiver: Nc.c_2): Boolean
    fun H(argument: Kc.Q): Boolean
    fun I(type: Nc.d_2): Lc.a_2
    fun K(type: Nc.d_2): Kc.B_2?
    fun L(typeConstructor: Nc.f_2): Boolean
    fun N(type: Nc.c_2): Kc.S_2
    fun O(type: Nc.c_2): Nc.c_2
    fun P(arguments: Nc.e_2, index: Int): Kc.Q
    fun Q(type: Nc.c_2): Kc.B_2
    fun R(receiver: Nc.b_2): Boolean
    fun S(capturedType: Nc.b_2): Lc.i_2
    fun T(type: Kc.c0): Boolean
    fun U(receiver: Vb.Q): Int
    fun W(notNullType: Kc.n_2): Kc.B_2
    fun X(type: Nc.d_2): Unit
    fun Y(type: Nc.d_2): Boolean
    fun a0(typeConstructor: Nc.f_2, index: Int): Vb.Q
    fun b0(type: Nc.c_2): Kc.B_2?
    fun c0(type: Nc.d_2): Nc.d_2
    fun d0(type: Nc.c_2): Unit
    fun e0(type: Nc.d_2): Collection<*>
    fun f0(typeParameter: Vb.Q, typeConstructor: Nc.f_2): Boolean
    fun g(type: Nc.d_2): Boolean
    fun g0(type: Nc.d_2): Boolean
    fun h0(type: Nc.c_2): Kc.r_2?
    fun i0(type: Nc.d_2): Boolean
    fun j0(type: Nc.d_2): Boolean
    fun k(capturedType: Nc.b_2): Int
    fun k0(argument: Kc.Q): Kc.c0
    fun l0(arguments: Nc.e_2): Int
    fun m0(typeConstructor: Nc.f_2): Boolean
    fun n0(type: Nc.d_2): Kc.M_2
    fun o0(type: Nc.c_2): Boolean
    fun p0(capturedType: Nc.b_2): Boolean
    fun q(capturedType: Nc.b_2): Kc.c0
    fun q0(type1: Nc.d_2, type2: Nc.d_2): Kc.c0
    fun r(type: Nc.c_2, index: Int): Kc.Q
    fun r0(typeConstructor: Nc.f_2): Boolean
    fun s(type: Nc.d_2, index: Int): Kc.Q?
    fun t(flexibleType: Kc.r_2): Kc.B_2?
    fun t0(typeConstructor: Nc.f_2): Boolean
    fun u(type: Nc.d_2): Nc.e_2
    fun u0(type: Nc.c_2): Kc.M_2
    fun v(type: Nc.c_2): Int
    fun v0(type: Nc.d_2, typeConstructor: Nc.f_2): Unit
    fun w(type1: Nc.d_2, type2: Nc.d_2): Boolean
    fun w0(type: Nc.c_2): Kc.B_2
    fun x0(typeConstructor: Nc.f_2): Collection<*>
    fun y(typeConstructor: Nc.f_2): Boolean
    fun y0(type: Nc.d_2): Nc.b_2?
    fun z(typeConstructor: Nc.f_2): Int
    fun z0(type: Nc.c_2): Kc.c0
}
