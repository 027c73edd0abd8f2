/*
 * Builds a barrier for the constraint solver: a zero-size line kept on one side of its child
 * widgets, at their outermost edge on that side. addToSolver creates variables for the four
 * anchors, then either pins the barrier to a position that allSolved computed from
 * already-resolved children, or adds solver rows tying the barrier anchor to each counted child's
 * anchor on the same side. Sides 0 and 2 follow the smallest left or top edge, sides 1 and 3 the
 * largest right or bottom edge.
 */
package r;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

/**
 * Constraint widget printed as "[Barrier]". barrierType picks the side, 0..3. If allowsGoneWidget
 * is true, every child counts, otherwise only children whose allowedInBarrier() is true. margin is
 * an offset, and resolved marks a position already resolved by allSolved().
 */
public class Barrier extends HelperWidget {
    /**
     * Used as an index into mListAnchors once addToSolver has refilled it; a value outside 0..3
     * makes addToSolver stop right after creating the anchor variables.
     */
    public int barrierType = 0;
    public boolean allowsGoneWidget = true;
    public int margin = 0;
    /**
     * Set true only by allSolved and cleared by addToSolver; both isResolved methods report it for
     * either axis, whatever barrierType is.
     */
    public boolean resolved = false;

    public Barrier() {
    }

    /**
     * Lets a barrier count as a child of another barrier even when that barrier has
     * allowsGoneWidget false.
     */
    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public boolean isResolvedVertically() {
        return this.resolved;
    }

    @Override
    public boolean isResolvedHorizontally() {
        return this.resolved;
    }

    /**
     * The anchor variables are created before the barrierType check, so they exist even when an
     * out-of-range side makes the method return early.
     */
    @Override
    public void addToSolver(LinearSystem system, boolean flag) {
        // mListAnchors is refilled in side order: 0 is mLeft, 1 is mRight, 2 is mTop and 3 is
        // mBottom. That way mListAnchors[barrierType] is the anchor for the barrier's side.
        ConstraintAnchor[] anchors = mListAnchors;
        anchors[0] = this.mLeft;
        anchors[2] = this.mTop;
        anchors[1] = this.mRight;
        anchors[3] = this.mBottom;
        for (int i = 0; i < mListAnchors.length; i++) {
            // createObjectVariable keeps the variable it makes in the anchor itself.
            system.createObjectVariable(mListAnchors[i]);
        }
        int type = this.barrierType;
        if (type < 0 || type >= 4) {
            return;
        }
        // The barrier's own anchor on the chosen side, for example mRight when barrierType is 1.
        ConstraintAnchor barrierAnchor = mListAnchors[type];
        // allSolved succeeds only when there is at least one child and each counted child already
        // has a final position on the barrier's axis; otherwise resolved stays false and the
        // solver rows below are built.
        if (!this.resolved) {
            allSolved();
        }
        // Once resolved, both anchors on the barrier's axis are fixed to mX or mY and child
        // constraints are skipped. Clearing resolved makes the next pass resolve again.
        if (this.resolved) {
            this.resolved = false;
            int side = this.barrierType;
            if (side != 0 && side != 1) {
                if (side == 2 || side == 3) {
                    system.addEquality(this.mTop.getSolverVariable(), this.mY);
                    system.addEquality(this.mBottom.getSolverVariable(), this.mY);
                }
            } else {
                system.addEquality(this.mLeft.getSolverVariable(), this.mX);
                system.addEquality(this.mRight.getSolverVariable(), this.mX);
            }
            return;
        }
        // A child with a match-constraint dimension constrained on both sides prevents equality.
        boolean hasMatchConstraintChild = false;
        // Only counted children are checked, and only on the barrier's axis: for side 1, a child
        // with MATCH_CONSTRAINT width whose left and right both have targets sets the flag and
        // ends the scan.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (this.allowsGoneWidget || child.allowedInBarrier()) {
                int side = this.barrierType;
                if ((side == 0 || side == 1) && child.getHorizontalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mLeft.mTarget != null && child.mRight.mTarget != null) {
                    hasMatchConstraintChild = true;
                    break;
                }
                int side2 = this.barrierType;
                if ((side2 == 2 || side2 == 3) && child.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mTop.mTarget != null && child.mBottom.mTarget != null) {
                    hasMatchConstraintChild = true;
                    break;
                }
            }
        }
        // These record whether the barrier itself is connected on either anchor of each axis.
        boolean horizontalConnected = this.mLeft.isConnected() || this.mRight.isConnected();
        boolean verticalConnected = this.mTop.isConnected() || this.mBottom.isConnected();
        boolean applyEquality;
        // applyEquality holds only with no such child and the barrier connected on its own axis,
        // for example side 0 with mLeft or mRight connected.
        if (!hasMatchConstraintChild) {
            int side = this.barrierType;
            applyEquality = side == 0 && horizontalConnected || side == 2 && verticalConnected
                    || side == 1 && horizontalConnected || side == 3 && verticalConnected;
        } else {
            applyEquality = false;
        }
        // Used only by the per-child equality at the end of the loop below: 5 when applyEquality
        // holds, otherwise 4.
        int strength = applyEquality ? 5 : 4;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (this.allowsGoneWidget || child.allowedInBarrier()) {
                // The child's anchor on the barrier's side, such as the child's mBottom for side
                // 3.
                SolverVariable childVariable = system.createObjectVariable(child.mListAnchors[this.barrierType]);
                ConstraintAnchor[] childAnchors = child.mListAnchors;
                int side = this.barrierType;
                int childMargin;
                // The child's margin counts only when that anchor targets this barrier; a child
                // anchored elsewhere contributes 0.
                if (childAnchors[side].mTarget != null && childAnchors[side].mTarget.mOwner == this) {
                    childMargin = childAnchors[side].mMargin;
                } else {
                    childMargin = 0;
                }
                // Sides 1 and 3 add the margin and sides 0 and 2 subtract it. With margin 8 and a child
                // margin of 4 the values are 12 and 4, while the equality below always uses 12.
                if (side != 0 && side != 2) {
                    SolverVariable barrierVariable = barrierAnchor.getSolverVariable();
                    int value = this.margin + childMargin;
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    // A slack of strength 0 adds no cost, so the row acts as a plain inequality
                    // between barrier and child.
                    slack.strength = 0;
                    row.createRowGreaterThan(barrierVariable, childVariable, slack, value);
                    system.addConstraint(row);
                } else {
                    SolverVariable barrierVariable = barrierAnchor.getSolverVariable();
                    int value = this.margin - childMargin;
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowLowerThan(barrierVariable, childVariable, slack, value);
                    system.addConstraint(row);
                }
                system.addEquality(barrierAnchor.getSolverVariable(), childVariable, this.margin + childMargin, strength);
            }
        }
        int side = this.barrierType;
        if (side == 0) {
            // The far anchor is held to the near one at strength 8, collapsing the barrier to zero
            // size. It is then kept weakly inside the parent mParent.
            system.addEquality(this.mRight.getSolverVariable(), this.mLeft.getSolverVariable(), 0, 8);
            system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, 4);
            system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 0);
            return;
        }
        // Side 1 mirrors side 0: mLeft is held to mRight at strength 8, and mLeft is pulled toward
        // the parent's left at 4 and its right at 0.
        if (side == 1) {
            system.addEquality(this.mLeft.getSolverVariable(), this.mRight.getSolverVariable(), 0, 8);
            system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 4);
            system.addEquality(this.mLeft.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, 0);
            return;
        }
        // Sides 2 and 3 repeat these rows vertically, always tying mTop to the parent; mParent is
        // dereferenced here, so the barrier must have a parent.
        if (side == 2) {
            system.addEquality(this.mBottom.getSolverVariable(), this.mTop.getSolverVariable(), 0, 8);
            system.addEquality(this.mTop.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, 4);
            system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 0);
            return;
        }
        if (side == 3) {
            system.addEquality(this.mTop.getSolverVariable(), this.mBottom.getSolverVariable(), 0, 8);
            system.addEquality(this.mTop.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 4);
            system.addEquality(this.mTop.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, 0);
        }
    }

    /**
     * Two passes over the counted children: the first checks that each is resolved on the
     * barrier's axis, and the second folds their final edges with min or max. On success it gives
     * both anchors of the axis one final value and sets resolved.
     */
    public boolean allSolved() {
        ConstraintAnchor.Type bottom = ConstraintAnchor.Type.BOTTOM;
        ConstraintAnchor.Type top = ConstraintAnchor.Type.TOP;
        ConstraintAnchor.Type right = ConstraintAnchor.Type.RIGHT;
        ConstraintAnchor.Type left = ConstraintAnchor.Type.LEFT;
        boolean allResolved = true;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (this.allowsGoneWidget || child.allowedInBarrier()) {
                int side = this.barrierType;
                if (side == 0 || side == 1) {
                    if (!child.isResolvedHorizontally()) {
                        allResolved = false;
                    }
                } else if ((side == 2 || side == 3) && !child.isResolvedVertically()) {
                    allResolved = false;
                }
            }
        }
        // No children at all fails here, even though the loop above left allResolved true.
        if (!allResolved || this.mWidgetsCount <= 0) {
            return false;
        }
        // The first counted child seeds position. With side 1 and right edges 40, 70 and 55,
        // position starts at 40 and ends at 70.
        int position = 0;
        boolean initialized = false;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (this.allowsGoneWidget || child.allowedInBarrier()) {
                if (!initialized) {
                    int side = this.barrierType;
                    if (side == 0) {
                        position = child.getAnchor(left).getFinalValue();
                    } else if (side == 1) {
                        position = child.getAnchor(right).getFinalValue();
                    } else if (side == 2) {
                        position = child.getAnchor(top).getFinalValue();
                    } else if (side == 3) {
                        position = child.getAnchor(bottom).getFinalValue();
                    }
                    initialized = true;
                }
                int side = this.barrierType;
                if (side == 0) {
                    position = Math.min(position, child.getAnchor(left).getFinalValue());
                } else if (side == 1) {
                    position = Math.max(position, child.getAnchor(right).getFinalValue());
                } else if (side == 2) {
                    position = Math.min(position, child.getAnchor(top).getFinalValue());
                } else if (side == 3) {
                    position = Math.max(position, child.getAnchor(bottom).getFinalValue());
                }
            }
        }
        // margin is added on every side. Left edges 10 and 30 with margin 5 give 15. If no child
        // counts, the value is just margin.
        int value = position + this.margin;
        int side = this.barrierType;
        // The same value goes to both ends of the axis, so the resolved barrier has zero width or
        // height.
        if (side == 0 || side == 1) {
            setFinalHorizontal(value, value);
        } else {
            setFinalVertical(value, value);
        }
        this.resolved = true;
        return true;
    }

    /**
     * Sides 0 and 1 give 0 (horizontal), sides 2 and 3 give 1 (vertical), and any other
     * barrierType gives -1.
     */
    public int getOrientation() {
        int side = this.barrierType;
        if (side == 0 || side == 1) {
            return 0;
        }
        if (side == 2 || side == 3) {
            return 1;
        }
        return -1;
    }

    /**
     * Children named a and b under a barrier named x give "[Barrier] x {a, b}".
     */
    @Override
    public String toString() {
        // Lists the children's debug names, separated by commas, inside braces.
        String str = "[Barrier] " + getDebugName() + " {";
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (i > 0) {
                str = str + ", ";
            }
            str = str + child.getDebugName();
        }
        return str + "}";
    }
}
