/*
 * Tests of Barrier on two widgets inside a 200 × 100 container with a margin of 5. over() sets the
 * barrier's side, adds all three widgets to the parent and makes a and b its children. The barrier
 * is checked twice: once when it resolves from already-final child positions, and once when it is
 * placed by a LinearSystem through addToSolver().
 */
package r;

import static org.junit.Assert.*;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import org.junit.Test;

/** Job: a barrier sits just past the outermost of its children, directly or through the solver. */
public class BarrierTest {
    private final ConstraintWidgetContainer parent = new ConstraintWidgetContainer(0, 0, 200, 100);
    private final ConstraintWidget a = new ConstraintWidget("a");
    private final ConstraintWidget b = new ConstraintWidget("b");
    private final Barrier barrier = new Barrier();

    private void over(int side) {
        barrier.setDebugName("bar");
        barrier.barrierType = side;
        barrier.margin = 5;
        parent.add(a, b, barrier);
        barrier.add(a);
        barrier.add(b);
    }

    @Test
    public void resolvesFromResolvedChildren() {
        // Type 3 with children ending at 40 and 60 yields a final value of 65 (60 + 5), so it sits
        // past the lower edges.
        over(3);
        assertEquals("[Barrier] bar {a, b}", barrier.toString());
        a.setFinalVertical(10, 40);
        // The barrier counts as solved only once every child has final vertical values.
        assertFalse(barrier.allSolved());
        b.setFinalVertical(30, 60);
        assertTrue(barrier.allSolved());
        assertTrue(barrier.isResolvedVertically());
        assertEquals(65, barrier.mTop.getFinalValue());
        // Type 3 reports orientation 1 and type 4 reports −1.
        assertEquals(1, barrier.getOrientation());
        barrier.barrierType = 4;
        assertEquals(-1, barrier.getOrientation());
    }

    @Test
    public void solverPlacesTheBarrierAtTheOutermostChildEdge() throws Exception {
        over(0);
        LinearSystem system = new LinearSystem();
        // The parent is fixed to 0..200 and the children's left edges to 40 and 25.
        system.addEquality(system.createObjectVariable(parent.mLeft), 0);
        system.addEquality(system.createObjectVariable(parent.mRight), 200);
        system.addEquality(system.createObjectVariable(a.mLeft), 40);
        system.addEquality(system.createObjectVariable(b.mLeft), 25);
        barrier.addToSolver(system, false);
        system.minimize();
        // Both barrier anchors come out at 30, the smaller left edge (25) plus the margin (5).
        assertEquals(30, system.getObjectVariableValue(barrier.mLeft));
        assertEquals(30, system.getObjectVariableValue(barrier.mRight));

        // Resolved children fix the barrier without the solver's rows.
        a.setFinalHorizontal(40, 60);
        b.setFinalHorizontal(25, 50);
        LinearSystem direct = new LinearSystem();
        barrier.addToSolver(direct, false);
        direct.minimize();
        assertEquals(30, direct.getObjectVariableValue(barrier.mRight));
        assertFalse(barrier.isResolvedHorizontally());
    }
}
