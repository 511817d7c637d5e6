package A0;

/**
 * Visitor of the markdown nodes in package Ka: one N overload for each node class.
 */
public interface m_2 {
    void N(Ka.b_2 node);

    void N(Ka.c_2 node);

    void N(Ka.d_2 node);

    void N(Ka.e_2 node);

    void N(Ka.f_2 node);

    void N(Ka.g_2 node);

    void N(Ka.h_2 node);

    void N(Ka.i_2 node);

    void N(Ka.j node);

    void N(Ka.k_2 node);

    void N(Ka.l_2 node);

    void N(Ka.m_2 node);

    void N(Ka.n_2 node);

    void N(Ka.p_2 node);

    void N(Ka.r_2 node);

    void N(Ka.s_2 node);

    void N(Ka.t_2 node);

    void N(Ka.u_2 node);

    void N(Ka.v_2 node);

    void N(Ka.w_2 node);
}
