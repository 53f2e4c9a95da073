/*
 * Tests LocatedSailModel over a MemoryStore that persists into a per-test temporary directory. The
 * tests check that writes reach the store and survive a restart, that reads, removals and
 * namespaces go through the store, that the data directory can come from a File or a Path, and
 * that clones are detached copies. They also check that binding functions to vars in the
 * rdf4j.models.located-sail-model namespace overrides individual methods. Each test gets a fresh
 * repository from open and closes it in shutDown.
 */
package rdf4j.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Statement;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.model.impl.SimpleValueFactory;
import org.eclipse.rdf4j.repository.RepositoryConnection;
import org.eclipse.rdf4j.repository.sail.SailRepository;
import org.eclipse.rdf4j.sail.SailConnection;
import org.eclipse.rdf4j.sail.memory.MemoryStore;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocatedSailModelTest {
  static final ValueFactory vf = SimpleValueFactory.getInstance();
  static final IRI s = vf.createIRI("http://example.org/s");
  static final IRI p = vf.createIRI("http://example.org/p");
  static final IRI g = vf.createIRI("http://example.org/g");

  /**
   * JUnit gives each test its own fresh directory, so no test sees another test's persisted
   * statements.
   */
  @TempDir File dir;
  SailRepository repo;

  /**
   * Also called in the middle of addsReachTheStoreAfterClose, where it reopens a new store over
   * the same directory so the test can read back what was persisted.
   */
  @BeforeEach void open() {
    repo = new SailRepository(new MemoryStore(dir));
    repo.init();
  }

  @AfterEach void shutDown() {
    repo.shutDown();
  }

  /** Binds a namespace var to value while body runs, then restores it. */
  static void withVar(String name, Object value, Runnable body) {
    // RT.var interns the var if it is absent, which is why the finally block may have to unbind it
    // again.
    Var var = RT.var("rdf4j.models.located-sail-model", name);
    // The bound flag and the raw root are saved before rebinding, so the var is restored exactly:
    // a var that had no root becomes unbound again instead of taking the unbound placeholder as
    // its value.
    boolean bound = var.isBound();
    Object old = var.getRawRoot();
    var.bindRoot(value);
    try {
      body.run();
    } finally {
      if (bound) var.bindRoot(old); else var.unbindRoot();
    }
  }

  /**
   * Four add forms write five statements, two of them in context g (literals 2 and 5). The store
   * is closed and reopened before the counts are checked, so they prove the writes were persisted.
   */
  @Test void addsReachTheStoreAfterClose() {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    Model model = located;
    assertEquals(dir, located.getDataDir());
    model.add(s, p, vf.createLiteral(1));
    model.add(s, p, vf.createLiteral(2), g);
    model.add(vf.createStatement(s, p, vf.createLiteral(3)));
    model.addAll(List.of(vf.createStatement(s, p, vf.createLiteral(4)),
                         vf.createStatement(s, p, vf.createLiteral(5), g)));
    located.close();
    repo.shutDown();

    open();
    try (RepositoryConnection con = repo.getConnection()) {
      assertEquals(5, con.size());
      assertEquals(2, con.size(g));
      assertTrue(con.hasStatement(s, p, vf.createLiteral(3), false));
    }
  }

  @Test void readsAndRemovesThroughTheStore() {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    Model model = located;
    model.add(s, p, vf.createLiteral(1));
    model.add(s, p, vf.createLiteral(2), g);
    model.add(s, p, vf.createLiteral(3), g);

    // Literal 2 lies only in context g, yet a context-free contains finds it, so a lookup without
    // a context searches every context.
    assertTrue(model.contains(s, p, vf.createLiteral(2)));
    assertTrue(model.contains(vf.createStatement(s, p, vf.createLiteral(1))));
    assertFalse(model.contains(s, p, vf.createLiteral(9)));
    assertEquals(2, model.filter(null, null, null, g).size());

    // After literal 1 is removed and g is cleared (literals 2 and 3), nothing is left, so the
    // model reports empty.
    assertTrue(model.remove(s, p, vf.createLiteral(1)));
    assertTrue(model.clear(g));
    assertTrue(model.isEmpty());

    model.setNamespace("ex", "http://example.org/");
    assertEquals("http://example.org/", model.getNamespace("ex").get().getName());
    model.removeNamespace("ex");
    assertFalse(model.getNamespace("ex").isPresent());
    located.close();
  }

  /**
   * Both constructors share the caller's connection. setDataDir accepts a Path as well as a File,
   * and getDataDir always returns a File.
   */
  @Test void dataDirFromPathOrFileWithCallersConnection() {
    SailConnection con = repo.getSail().getConnection();
    LocatedSailModel fromPath = new LocatedSailModel(dir.toPath(), con, true);
    assertEquals(dir, fromPath.getDataDir());
    LocatedSailModel fromFile = new LocatedSailModel(dir, con, true);
    assertEquals(dir, fromFile.getDataDir());

    Path other = dir.toPath().resolve("other");
    fromFile.setDataDir(other);
    assertEquals(other.toFile(), fromFile.getDataDir());
    fromFile.setDataDir(dir);
    assertEquals(dir, fromFile.getDataDir());
    // close closes the caller's connection, on which no transaction was begun.
    fromFile.close();
    assertFalse(con.isOpen());
  }

  /**
   * The copy takes the statement and the namespace present at clone time. Afterwards it grows to
   * 1+1=2 while the model grows to 1+2=3.
   */
  @Test void cloneIsDetachedFromTheStore() throws CloneNotSupportedException {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    Model model = located;
    model.add(s, p, vf.createLiteral(1));
    model.setNamespace("ex", "http://example.org/");
    Model copy = (Model) located.clone();
    assertEquals(1, copy.size());
    assertTrue(copy.getNamespace("ex").isPresent());

    copy.add(s, p, vf.createLiteral(2));
    model.add(s, p, vf.createLiteral(3));
    model.add(s, p, vf.createLiteral(4));
    assertEquals(2, copy.size());
    assertEquals(3, model.size());
    located.close();
  }

  @Test void functionDefinedLaterTakesEffectAndNilFallsBack() {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    Model model = located;
    model.add(s, p, vf.createLiteral(1));
    // The bound function receives the model as its argument and returns a long, which size reports
    // as 42. Binding nil makes size fall back to the store's count of 1.
    withVar("-size", new AFn() {
      @Override public Object invoke(Object self) { return 42L; }
    }, () -> assertEquals(42, model.size()));
    withVar("-size", null, () -> assertEquals(1, model.size()));
    assertEquals(1, model.size());
    located.close();
  }

  @Test void overloadSpecificNameWinsOverPlainName() {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    Model model = located;
    IFn refuse = new AFn() {
      @Override public Object invoke(Object self, Object statement) { return false; }
    };
    IFn accept = new AFn() {
      @Override public Object invoke(Object self, Object statement) { return true; }
    };
    Statement st = vf.createStatement(s, p, vf.createLiteral(1));
    // For add(Statement), the overload-specific var -add-Statement takes precedence over -add.
    // Both stubs return without storing anything, so the model stays empty.
    withVar("-add", refuse, () -> {
      assertFalse(model.add(st));
      withVar("-add-Statement", accept, () -> assertTrue(model.add(st)));
    });
    assertTrue(model.isEmpty());
    located.close();
  }

  @Test void getDataDirWithoutFunctionThrows() {
    LocatedSailModel located = new LocatedSailModel(repo, true);
    // Unlike -size, a nil -getDataDir has no fallback and throws. Once the binding is restored,
    // the real directory is returned.
    withVar("-getDataDir", null,
            () -> assertThrows(UnsupportedOperationException.class, located::getDataDir));
    assertEquals(dir, located.getDataDir());
    located.close();
  }
}
