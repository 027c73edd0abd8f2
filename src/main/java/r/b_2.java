package r;

/**
 * Constraint widget printed as "[Barrier]". s0 picks the side, 0..3. If t0 is true, every child
 * counts, otherwise only children whose e() is true. u0 is an offset, and v0 marks a position
 * already resolved by R().
 */
public class b_2 extends k_2 {
    public int s0 = 0;
    public boolean t0 = true;
    public int u0 = 0;
    public boolean v0 = false;

    public b_2() {
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean B() {
        return this.v0;
    }

    /**
     * Both axes report the same resolved flag.
     */
    @Override
    public boolean A() {
        return this.v0;
    }

    @Override
    public void d(p.d_2 system, boolean flag) {
        // Q is refilled in side order: 0 is I, 1 is K, 2 is J and 3 is L. That way Q[s0] is the
        // anchor for the barrier's side.
        e_2[] anchors = Q;
        anchors[0] = this.I;
        anchors[2] = this.J;
        anchors[1] = this.K;
        anchors[3] = this.L;
        for (int i = 0; i < Q.length; i++) {
            Q[i].i = system.l(Q[i]);
        }
        int type = this.s0;
        // With a side outside 0..3 the anchors get variables but no constraints.
        if (type < 0 || type >= 4) {
            return;
        }
        e_2 barrierAnchor = Q[type];
        if (!this.v0) {
            R();
        }
        // Once resolved, both anchors on the barrier's axis are fixed to Z or a0 and child
        // constraints are skipped. Clearing v0 makes the next pass resolve again.
        if (this.v0) {
            this.v0 = false;
            int side = this.s0;
            if (side != 0 && side != 1) {
                if (side == 2 || side == 3) {
                    system.e(this.J.i, this.a0);
                    system.e(this.L.i, this.a0);
                }
            } else {
                system.e(this.I.i, this.Z);
                system.e(this.K.i, this.Z);
            }
            return;
        }
        // A child with a match-constraint dimension constrained on both sides prevents equality.
        boolean hasMatchConstraintChild = false;
        for (int i = 0; i < this.r0; i++) {
            g_2 child = this.q0[i];
            if (this.t0 || child.e()) {
                int side = this.s0;
                if ((side == 0 || side == 1) && child.m() == 3 && child.I.f != null && child.K.f != null) {
                    hasMatchConstraintChild = true;
                    break;
                }
                int side2 = this.s0;
                if ((side2 == 2 || side2 == 3) && child.q() == 3 && child.J.f != null && child.L.f != null) {
                    hasMatchConstraintChild = true;
                    break;
                }
            }
        }
        boolean horizontalConnected = this.I.e() || this.K.e();
        boolean verticalConnected = this.J.e() || this.L.e();
        boolean applyEquality;
        if (!hasMatchConstraintChild) {
            int side = this.s0;
            applyEquality = side == 0 && horizontalConnected || side == 2 && verticalConnected
                    || side == 1 && horizontalConnected || side == 3 && verticalConnected;
        } else {
            applyEquality = false;
        }
        // An equality is strength 5 only when the barrier is connected on its axis and no child
        // blocks it. Otherwise it is 4.
        int strength = applyEquality ? 5 : 4;
        for (int i = 0; i < this.r0; i++) {
            g_2 child = this.q0[i];
            if (this.t0 || child.e()) {
                p.h_2 childVariable = system.l(child.Q[this.s0]);
                e_2[] childAnchors = child.Q;
                int side = this.s0;
                childAnchors[side].i = childVariable;
                int childMargin;
                // The margin counts only when the child's anchor targets this barrier.
                if (childAnchors[side].f != null && childAnchors[side].f.d == this) {
                    childMargin = childAnchors[side].g + 0;
                } else {
                    childMargin = 0;
                }
                // Sides 1 and 3 add the margin and sides 0 and 2 subtract it. With u0 8 and margin
                // 4 the values are 12 and 4, while the equality below always uses 12.
                if (side != 0 && side != 2) {
                    p.h_2 barrierVariable = barrierAnchor.i;
                    int value = this.u0 + childMargin;
                    p.b_2 row = system.m();
                    p.h_2 slack = system.n();
                    slack.h = 0;
                    row.e(barrierVariable, childVariable, slack, value);
                    system.c(row);
                } else {
                    p.h_2 barrierVariable = barrierAnchor.i;
                    int value = this.u0 - childMargin;
                    p.b_2 row = system.m();
                    p.h_2 slack = system.n();
                    slack.h = 0;
                    row.f(barrierVariable, childVariable, slack, value);
                    system.c(row);
                }
                system.d(barrierAnchor.i, childVariable, this.u0 + childMargin, strength);
            }
        }
        int side = this.s0;
        if (side == 0) {
            // The far anchor is held to the near one at strength 8, collapsing the barrier to zero
            // size. It is then kept weakly inside the parent U.
            system.d(this.K.i, this.I.i, 0, 8);
            system.d(this.I.i, this.U.K.i, 0, 4);
            system.d(this.I.i, this.U.I.i, 0, 0);
            return;
        }
        if (side == 1) {
            system.d(this.I.i, this.K.i, 0, 8);
            system.d(this.I.i, this.U.I.i, 0, 4);
            system.d(this.I.i, this.U.K.i, 0, 0);
            return;
        }
        if (side == 2) {
            system.d(this.L.i, this.J.i, 0, 8);
            system.d(this.J.i, this.U.L.i, 0, 4);
            system.d(this.J.i, this.U.J.i, 0, 0);
            return;
        }
        if (side == 3) {
            system.d(this.J.i, this.L.i, 0, 8);
            system.d(this.J.i, this.U.J.i, 0, 4);
            system.d(this.J.i, this.U.L.i, 0, 0);
        }
    }

    /**
     * Tries to fix the barrier's position directly. It fails when any counted child is unresolved
     * on the axis or when there are no children.
     */
    public boolean R() {
        e_2.a_2 bottom = e_2.a_2.BOTTOM;
        e_2.a_2 top = e_2.a_2.TOP;
        e_2.a_2 right = e_2.a_2.RIGHT;
        e_2.a_2 left = e_2.a_2.LEFT;
        boolean allResolved = true;
        for (int i = 0; i < this.r0; i++) {
            g_2 child = this.q0[i];
            if (this.t0 || child.e()) {
                int side = this.s0;
                if (side == 0 || side == 1) {
                    if (!child.A()) {
                        allResolved = false;
                    }
                } else if ((side == 2 || side == 3) && !child.B()) {
                    allResolved = false;
                }
            }
        }
        if (!allResolved || this.r0 <= 0) {
            return false;
        }
        int position = 0;
        boolean initialized = false;
        for (int i = 0; i < this.r0; i++) {
            g_2 child = this.q0[i];
            if (this.t0 || child.e()) {
                if (!initialized) {
                    int side = this.s0;
                    if (side == 0) {
                        // The first counted child seeds the value, so min and max compare against
                        // real edges rather than 0.
                        position = child.i(left).c();
                    } else if (side == 1) {
                        position = child.i(right).c();
                    } else if (side == 2) {
                        position = child.i(top).c();
                    } else if (side == 3) {
                        position = child.i(bottom).c();
                    }
                    initialized = true;
                }
                int side = this.s0;
                if (side == 0) {
                    position = Math.min(position, child.i(left).c());
                } else if (side == 1) {
                    position = Math.max(position, child.i(right).c());
                } else if (side == 2) {
                    position = Math.min(position, child.i(top).c());
                } else if (side == 3) {
                    position = Math.max(position, child.i(bottom).c());
                }
            }
        }
        // u0 is added on every side. Left edges 10 and 30 with u0 5 give 15. If no child counts,
        // the value is just u0.
        int value = position + this.u0;
        int side = this.s0;
        if (side == 0 || side == 1) {
            // Start and end are equal, which makes the barrier zero-width or zero-height.
            G(value, value);
        } else {
            H(value, value);
        }
        this.v0 = true;
        return true;
    }

    /**
     * Returns the axis: 0 for horizontal sides, 1 for vertical sides, -1 for an invalid side.
     */
    public int S() {
        int side = this.s0;
        if (side == 0 || side == 1) {
            return 0;
        }
        if (side == 2 || side == 3) {
            return 1;
        }
        return -1;
    }

    @Override
    public String toString() {
        // Lists the children's i0 values, separated by commas, inside braces.
        String str = a_2.a(androidx.activity.result.a_2.a("[Barrier] "), this.i0, " {");
        for (int i = 0; i < this.r0; i++) {
            g_2 child = this.q0[i];
            if (i > 0) {
                str = h.f_2.a(str, ", ");
            }
            StringBuilder builder = androidx.activity.result.a_2.a(str);
            builder.append(child.i0);
            str = builder.toString();
        }
        return h.f_2.a(str, "}");
    }
}
