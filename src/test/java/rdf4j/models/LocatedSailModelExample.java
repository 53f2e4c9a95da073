package rdf4j.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.rdf4j.model.Statement;
import org.eclipse.rdf4j.repository.sail.SailRepository;
import org.eclipse.rdf4j.rio.RDFFormat;
import org.eclipse.rdf4j.rio.Rio;
import org.eclipse.rdf4j.sail.memory.MemoryStore;

/**
 * The README's example: adds the statements of an N-Triples or Turtle file to a persisting
 * MemoryStore at a data directory, through a LocatedSailModel, and prints what the store holds.
 * Arguments: the data directory, then the file.
 */
public class LocatedSailModelExample {
  public static void main(String[] args) throws Exception {
    SailRepository repo = new SailRepository(new MemoryStore(new File(args[0])));
    repo.init();
    LocatedSailModel model = new LocatedSailModel(repo, true);
    try (InputStream in = new FileInputStream(args[1])) {
      // N-Triples is a subset of Turtle, so the Turtle parser reads both.
      model.addAll(Rio.parse(in, "", RDFFormat.TURTLE));
    }
    System.out.println("data dir: " + model.getDataDir());
    System.out.println("size: " + model.size());
    for (Object statement : model) {
      System.out.println(statement);
    }
    model.close();
    repo.shutDown();
  }
}
