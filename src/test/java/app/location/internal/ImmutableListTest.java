/*
 * Tests ImmutableList against the List contract: equality and hashing with other lists, null
 * rejection in copyOf, index checks, iteration both ways, copying into arrays, and that every
 * mutator throws. Tests work on the shared list a, b, c unless they build their own.
 */
package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ImmutableListTest {

  private final ImmutableList list = ImmutableList.copyOf(List.of("a", "b", "c"));

  @Test
  public void copyOfGivesAnEqualList() {
    List<String> source = new ArrayList<>(List.of("a", "b", "a"));
    ImmutableList copy = ImmutableList.copyOf(source);
    // Equality is checked in both directions and through the hash code, since a List must equal
    // any List with the same elements in order.
    assertEquals(source, copy);
    assertEquals(copy, source);
    assertEquals(source.hashCode(), copy.hashCode());
    assertEquals(0, copy.indexOf("a"));
    assertEquals(2, copy.lastIndexOf("a"));
    assertTrue(copy.contains("b"));
    assertFalse(copy.contains("c"));
  }

  @Test
  public void copyOfRejectsNullsAndKeepsWholeLists() {
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> ImmutableList.copyOf(Arrays.asList("a", null)));
    // The message names the position of the first null.
    assertEquals("at index 1", e.getMessage());
    // Empty input and a list that is already whole come back as the same object, while a sublist
    // view is copied into a new list.
    assertSame(ImmutableList.empty(), ImmutableList.copyOf(List.of()));
    assertSame(list, ImmutableList.copyOf(list));
    ImmutableList view = list.subList(1, 3);
    ImmutableList copy = ImmutableList.copyOf(view);
    assertNotSame(view, copy);
    assertEquals(List.of("b", "c"), copy);
  }

  @Test
  public void indexesAreChecked() {
    assertThrows(IndexOutOfBoundsException.class, () -> list.get(3));
    assertThrows(IndexOutOfBoundsException.class, () -> list.get(-1));
    assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(4));
    assertThrows(IndexOutOfBoundsException.class, () -> list.subList(2, 1));
    assertThrows(IndexOutOfBoundsException.class, () -> list.subList(1, 3).get(2));
    // A sublist over the whole range returns the list itself, and an empty range returns the
    // shared empty list.
    assertSame(list, list.subList(0, 3));
    assertSame(ImmutableList.empty(), list.subList(1, 1));
    assertEquals(List.of("b"), list.subList(1, 2));
  }

  @Test
  public void iteratorsWalkBothWays() {
    // Starting at index 1 puts the cursor before b, yet previous can walk back past that start to
    // a.
    ListIterator iterator = list.listIterator(1);
    assertEquals("b", iterator.next());
    assertEquals("c", iterator.next());
    assertFalse(iterator.hasNext());
    assertThrows(NoSuchElementException.class, iterator::next);
    assertEquals("c", iterator.previous());
    assertEquals("b", iterator.previous());
    assertEquals("a", iterator.previous());
    assertThrows(NoSuchElementException.class, iterator::previous);
  }

  @Test
  public void copyIntoArrayStartsAtTheOffset() {
    Object[] array = {"x", null, null, null, null, null};
    // The return value is the index after the last slot filled: 3 elements from 1 give 4, and the
    // 2-element view from 4 gives 6.
    assertEquals(4, list.copyIntoArray(array, 1));
    assertEquals(6, list.subList(1, 3).copyIntoArray(array, 4));
    assertEquals(List.of("x", "a", "b", "c", "b", "c"), Arrays.asList(array));
  }

  @Test
  public void mutatorsThrow() {
    List<Runnable> mutators = List.of(() -> list.add("d"), () -> list.add(0, "d"),
        () -> list.set(0, "d"), () -> list.remove(0), () -> list.remove("a"), list::clear,
        () -> list.addAll(0, List.of("d")), () -> list.iterator().remove(),
        () -> list.listIterator().set("d"));
    for (Runnable mutator : mutators) {
      assertThrows(UnsupportedOperationException.class, mutator::run);
    }
  }
}
