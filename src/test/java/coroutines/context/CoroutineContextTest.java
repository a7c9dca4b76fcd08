/*
 * Tests how coroutine context elements combine through plus and through CombineFunction, and how
 * get, minusKey and fold behave on the result. Each element carries a one-letter name, and names()
 * folds a context into a string. Expected element order can then be checked with a single string
 * comparison. The last test checks that a key built on another key resolves to the first key's
 * base.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class CoroutineContextTest {
    static final class Named extends AbstractContextElement {
        final String name;

        Named(CoroutineContext.Key<?> key, String name) {
            super(key);
            this.name = name;
        }
    }

    static final class Leading extends AbstractContextElement implements LeadingElement {
        Leading() {
            super(LeadingElement.Key.INSTANCE);
        }
    }

    static final CoroutineContext.Key<Named> A = new CoroutineContext.Key<Named>() { };
    static final CoroutineContext.Key<Named> B = new CoroutineContext.Key<Named>() { };
    static final CoroutineContext.Key<Named> C = new CoroutineContext.Key<Named>() { };
    /**
     * Three elements under three distinct keys, so no plus among them replaces another.
     */
    final Named a = new Named(A, "a"), b = new Named(B, "b"), c = new Named(C, "c");

    /** The elements in fold order, innermost first; "L" stands for the leading element. */
    static String names(CoroutineContext context) {
        // Any element that is not a Named is the Leading one here, so it is written as "L".
        return context.fold("", (String names, CoroutineContext.Element element) ->
                names + (element instanceof Named ? ((Named) element).name : "L"));
    }

    /**
     * Combines through CombineFunction instead of plus, so the tests cover both ways of joining
     * contexts.
     */
    static CoroutineContext add(CoroutineContext context, CoroutineContext.Element element) {
        return (CoroutineContext) CombineFunction.INSTANCE.invoke(context, element);
    }

    @Test
    public void plusAddsAnElementAndReplacesOneWithTheSameKey() {
        assertEquals("ab", names(a.plus(b)));
        Named otherA = new Named(A, "x");
        // Adding an element whose key is already present yields the new element alone, not a pair.
        assertSame(otherA, a.plus(otherA));
        // Replacing A inside "ab" drops a and puts x after b, giving "bx".
        assertEquals("bx", names(add(a.plus(b), otherA)));
        assertSame(a, a.plus(EmptyContext.INSTANCE));
    }

    @Test
    public void leadingElementEndsOutermost() {
        Leading leading = new Leading();
        CoroutineContext leadingThenA = leading.plus(a);
        // Leading was added first, yet fold reaches it last.
        assertEquals("aL", names(leadingThenA));
        // Combining b onto a context that holds the leading element still leaves "L" at the end.
        assertEquals("abL", names(add(leadingThenA, b)));
        // Gives the same order whichever side of plus the leading element is on.
        assertEquals("aL", names(a.plus(leading)));
        assertSame(leading, add(leadingThenA, b).get(LeadingElement.Key.INSTANCE));
    }

    @Test
    public void getMinusKeyAndFoldOverACombinedContext() {
        CoroutineContext abc = add(a.plus(b), c);
        assertEquals("abc", names(abc));
        assertSame(a, abc.get(A));
        assertSame(c, abc.get(C));
        assertNull(abc.get(new CoroutineContext.Key<Named>() { }));
        assertEquals("ac", names(abc.minusKey(B)));
        assertEquals("ab", names(abc.minusKey(C)));
        // Removing a key that is not present returns the very same instance.
        assertSame(abc, abc.minusKey(LeadingElement.Key.INSTANCE));
        // Removing one key from a pair returns the other element itself, not a wrapper.
        assertSame(b, a.plus(b).minusKey(A));
        assertSame(EmptyContext.INSTANCE, a.plus(b).minusKey(A).minusKey(B));
    }

    @Test
    public void stackedKeysResolveToTheTopmostKey() {
        Function1<CoroutineContext.Element, Named> cast = element -> (Named) element;
        AbstractContextKey<Named, Named> first = new AbstractContextKey<Named, Named>(A, cast) { };
        // The second key is built on the first one, so both must resolve to A.
        AbstractContextKey<Named, Named> second = new AbstractContextKey<Named, Named>(first, cast) { };
        assertSame(A, first.topmostKey);
        assertSame(A, second.topmostKey);
    }
}
