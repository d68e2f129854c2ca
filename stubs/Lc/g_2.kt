// Stand-in for the default implementations of kotlin-reflect's ClassicTypeSystemContext (obfuscated Lc.g;
// kotlin-reflect is not served): only the members this app's code calls. The type operations are not
// available without the library.
package Lc

import Kc.B_2
import Kc.M_2
import Kc.Q
import Kc.S_2
import Kc.c0
import Kc.n_2
import Kc.r_2

/**
 * Every method in this stub throws UnsupportedOperationException and ignores its arguments, unlike
 * kotlin-reflect's ClassicTypeSystemContext defaults, which compute the answer (a bound, argument,
 * constructor or check). Any method that hands its work to this object therefore fails on its
 * first call instead of returning a type or a flag.
 */
object g_2 {
    private fun unavailable(): Nothing = throw UnsupportedOperationException("kotlin-reflect is not served")

    @JvmStatic fun A(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun B(type: Nc.d_2): Boolean = unavailable()
    @JvmStatic fun D(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun E(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun F(type: Nc.d_2): Boolean = unavailable()
    @JvmStatic fun G(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun H(type: Nc.d_2): Boolean = unavailable()
    @JvmStatic fun J(capturedType: Nc.b_2): Boolean = unavailable()
    @JvmStatic fun K(argument: Q): Boolean = unavailable()
    @JvmStatic fun L(type: Nc.d_2): Any? = unavailable()
    @JvmStatic fun M(type: Nc.d_2): Any? = unavailable()
    @JvmStatic fun N(flexibleType: r_2): B_2? = unavailable()
    @JvmStatic fun O(capturedType: Nc.b_2): c0 = unavailable()
    @JvmStatic fun P(type: Nc.c_2): c0 = unavailable()
    @JvmStatic fun Q(notNullType: n_2): B_2 = unavailable()
    @JvmStatic fun R(typeConstructor: Nc.f_2): Int = unavailable()
    @JvmStatic fun S(context: b_2, type: Nc.d_2): Collection<*> = unavailable()
    @JvmStatic fun T(type: xc.b_2): Q = unavailable()
    @JvmStatic fun U(context: b_2, type: Nc.d_2): a_2 = unavailable()
    @JvmStatic fun V(typeConstructor: Nc.f_2): Collection<*> = unavailable()
    @JvmStatic fun W(type: Nc.c_2): M_2 = unavailable()
    @JvmStatic fun X(capturedType: Nc.b_2): i_2 = unavailable()
    @JvmStatic fun Y(flexibleType: r_2): B_2? = unavailable()
    @JvmStatic fun Z(type: Nc.d_2, nullable: Boolean): B_2 = unavailable()
    @JvmStatic fun a0(context: b_2, type: Nc.c_2): Nc.c_2 = unavailable()
    @JvmStatic fun b(c1: Nc.f_2, c2: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun c(type: Nc.c_2): Int = unavailable()
    @JvmStatic fun d(type: Nc.d_2): Nc.e_2 = unavailable()
    @JvmStatic fun e(context: b_2, type: Nc.c_2): Nc.b_2? = unavailable()
    @JvmStatic fun f(type: Nc.c_2): n_2? = unavailable()
    @JvmStatic fun g(type: Nc.c_2): r_2? = unavailable()
    @JvmStatic fun h(type: Nc.c_2): B_2? = unavailable()
    @JvmStatic fun i(type: Nc.c_2): S_2 = unavailable()
    @JvmStatic fun j(type: Nc.d_2): B_2? = unavailable()
    @JvmStatic fun k(capturedType: Nc.b_2): Int = unavailable()
    @JvmStatic fun m(context: b_2, type1: Nc.d_2, type2: Nc.d_2): c0 = unavailable()
    @JvmStatic fun p(type: Nc.c_2, index: Int): Q = unavailable()
    @JvmStatic fun q(typeConstructor: Nc.f_2, index: Int): Vb.Q = unavailable()
    @JvmStatic fun r(argument: Q): c0 = unavailable()
    @JvmStatic fun t(argument: Q): Int = unavailable()
    @JvmStatic fun v(typeParameter: Vb.Q, typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun w(type1: Nc.d_2, type2: Nc.d_2): Boolean = unavailable()
    @JvmStatic fun x(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun y(typeConstructor: Nc.f_2): Boolean = unavailable()
    @JvmStatic fun z(typeConstructor: Nc.f_2): Boolean = unavailable()
}
