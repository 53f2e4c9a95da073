/*
 * Builds an RDF4J SailModel whose behaviour is supplied by Clojure functions in the namespace
 * rdf4j.models.located-sail-model. Loading the class loads that namespace, and each method then
 * looks up a Var by name on every call. If the Var holds a function, the call goes to it with this
 * model as the first argument; otherwise most methods fall back to the SailModel implementation.
 * Construction also goes through a Clojure function, which chooses the connection and validate
 * flag handed to SailModel and an extra state value kept on the instance. The data-directory
 * accessors and close have no inherited fallback and throw when their Var is missing.
 */
package rdf4j.models;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.File;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.eclipse.rdf4j.model.IRI;
import org.eclipse.rdf4j.model.Model;
import org.eclipse.rdf4j.model.Namespace;
import org.eclipse.rdf4j.model.Resource;
import org.eclipse.rdf4j.model.Statement;
import org.eclipse.rdf4j.model.URI;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.model.ValueFactory;
import org.eclipse.rdf4j.repository.sail.SailRepository;
import org.eclipse.rdf4j.sail.SailConnection;
import org.eclipse.rdf4j.sail.model.SailModel;

/**
 * Every override follows one rule: read the Var, and if it is bound and its value is non-null,
 * cast that value to IFn and invoke it with this followed by the Java arguments; else call super.
 * Methods with several overloads try a signature-specific Var first, then a shared Var, then
 * super. Because the Var is read on each call, redefining a function in the namespace changes the
 * next call without reloading this class.
 */
public class LocatedSailModel extends SailModel {
/**
 * Holds the constructor function; unlike the method Vars it has no fallback, so a missing or nil
 * -init makes every constructor throw.
 */
private static final Var initVar = Var.internPrivate("rdf4j.models.located-sail-model","-init");
private static final Var addAllVar = Var.internPrivate("rdf4j.models.located-sail-model","-addAll");
private static final Var unmodifiableVar = Var.internPrivate("rdf4j.models.located-sail-model","-unmodifiable");
private static final Var streamVar = Var.internPrivate("rdf4j.models.located-sail-model","-stream");
private static final Var spliteratorVar = Var.internPrivate("rdf4j.models.located-sail-model","-spliterator");
private static final Var closeIteratorVar = Var.internPrivate("rdf4j.models.located-sail-model","-closeIterator");
private static final Var forEachVar = Var.internPrivate("rdf4j.models.located-sail-model","-forEach");
private static final Var removeIfVar = Var.internPrivate("rdf4j.models.located-sail-model","-removeIf");
private static final Var subjectURIVar = Var.internPrivate("rdf4j.models.located-sail-model","-subjectURI");
private static final Var parallelStreamVar = Var.internPrivate("rdf4j.models.located-sail-model","-parallelStream");
private static final Var containsVar = Var.internPrivate("rdf4j.models.located-sail-model","-contains");
private static final Var removeTermIterationVar = Var.internPrivate("rdf4j.models.located-sail-model","-removeTermIteration");
private static final Var getNamespaceVar = Var.internPrivate("rdf4j.models.located-sail-model","-getNamespace");
private static final Var toStringVar = Var.internPrivate("rdf4j.models.located-sail-model","-toString");
private static final Var objectsVar = Var.internPrivate("rdf4j.models.located-sail-model","-objects");
private static final Var objectURIVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectURI");
private static final Var iteratorVar = Var.internPrivate("rdf4j.models.located-sail-model","-iterator");
private static final Var subjectResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-subjectResource");
private static final Var removeNamespaceVar = Var.internPrivate("rdf4j.models.located-sail-model","-removeNamespace");
private static final Var setConnectionVar = Var.internPrivate("rdf4j.models.located-sail-model","-setConnection");
private static final Var setNamespaceVar = Var.internPrivate("rdf4j.models.located-sail-model","-setNamespace");
private static final Var removeVar = Var.internPrivate("rdf4j.models.located-sail-model","-remove");
private static final Var filterVar = Var.internPrivate("rdf4j.models.located-sail-model","-filter");
private static final Var subjectIRIVar = Var.internPrivate("rdf4j.models.located-sail-model","-subjectIRI");
/**
 * Used only by close, which has no superclass path, so this Var must be bound for close to work.
 */
private static final Var closeVar = Var.internPrivate("rdf4j.models.located-sail-model","-close");
private static final Var subjectsVar = Var.internPrivate("rdf4j.models.located-sail-model","-subjects");
/**
 * Used only by getDataDir; an unbound or nil value makes that getter throw
 * UnsupportedOperationException.
 */
private static final Var getDataDirVar = Var.internPrivate("rdf4j.models.located-sail-model","-getDataDir");
private static final Var matchVar = Var.internPrivate("rdf4j.models.located-sail-model","-match");
private static final Var getNamespacesVar = Var.internPrivate("rdf4j.models.located-sail-model","-getNamespaces");
private static final Var cloneVar = Var.internPrivate("rdf4j.models.located-sail-model","-clone");
private static final Var objectIRIVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectIRI");
private static final Var getValueFactoryVar = Var.internPrivate("rdf4j.models.located-sail-model","-getValueFactory");
private static final Var hashCodeVar = Var.internPrivate("rdf4j.models.located-sail-model","-hashCode");
/**
 * Shared fallback for add(Statement) and both five-argument add overloads, so the function bound
 * here gets either two arguments (model, statement) or five (model, subject, predicate, object,
 * contexts) and must accept both arities.
 */
private static final Var addVar = Var.internPrivate("rdf4j.models.located-sail-model","-add");
private static final Var subjectBNodeVar = Var.internPrivate("rdf4j.models.located-sail-model","-subjectBNode");
private static final Var isEmptyVar = Var.internPrivate("rdf4j.models.located-sail-model","-isEmpty");
private static final Var sizeVar = Var.internPrivate("rdf4j.models.located-sail-model","-size");
private static final Var retainAllVar = Var.internPrivate("rdf4j.models.located-sail-model","-retainAll");
private static final Var clearVar = Var.internPrivate("rdf4j.models.located-sail-model","-clear");
private static final Var predicatesVar = Var.internPrivate("rdf4j.models.located-sail-model","-predicates");
private static final Var toArrayVar = Var.internPrivate("rdf4j.models.located-sail-model","-toArray");
private static final Var contextsVar = Var.internPrivate("rdf4j.models.located-sail-model","-contexts");
private static final Var removeAllVar = Var.internPrivate("rdf4j.models.located-sail-model","-removeAll");
private static final Var objectLiteralVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectLiteral");
private static final Var equalsVar = Var.internPrivate("rdf4j.models.located-sail-model","-equals");
private static final Var objectStringVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectString");
private static final Var objectResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectResource");
private static final Var setDataDirVar = Var.internPrivate("rdf4j.models.located-sail-model","-setDataDir");
private static final Var objectValueVar = Var.internPrivate("rdf4j.models.located-sail-model","-objectValue");
private static final Var containsAllVar = Var.internPrivate("rdf4j.models.located-sail-model","-containsAll");
/**
 * The Vars from here on carry a signature in their name; each is tried before the matching shared
 * Var, letting one overload be replaced without touching the others.
 */
private static final Var containsResourceUriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-contains-Resource-URI-Value-Resource<>");
private static final Var containsResourceIriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-contains-Resource-IRI-Value-Resource<>");
private static final Var containsObjectVar = Var.internPrivate("rdf4j.models.located-sail-model","-contains-Object");
private static final Var setNamespaceStringStringVar = Var.internPrivate("rdf4j.models.located-sail-model","-setNamespace-String-String");
private static final Var setNamespaceNamespaceVar = Var.internPrivate("rdf4j.models.located-sail-model","-setNamespace-Namespace");
private static final Var removeResourceIriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-remove-Resource-IRI-Value-Resource<>");
private static final Var removeResourceUriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-remove-Resource-URI-Value-Resource<>");
private static final Var removeObjectVar = Var.internPrivate("rdf4j.models.located-sail-model","-remove-Object");
private static final Var filterResourceIriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-filter-Resource-IRI-Value-Resource<>");
private static final Var filterResourceUriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-filter-Resource-URI-Value-Resource<>");
private static final Var addResourceIriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-add-Resource-IRI-Value-Resource<>");
private static final Var addStatementVar = Var.internPrivate("rdf4j.models.located-sail-model","-add-Statement");
private static final Var addResourceUriValueResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-add-Resource-URI-Value-Resource<>");
private static final Var clearResourceVar = Var.internPrivate("rdf4j.models.located-sail-model","-clear-Resource<>");
/**
 * clear() tries this Var before the shared -clear Var, which clear(Resource[]) also uses with one
 * extra argument.
 */
private static final Var clearVoidVar = Var.internPrivate("rdf4j.models.located-sail-model","-clear-void");
private static final Var toArrayObjectVar = Var.internPrivate("rdf4j.models.located-sail-model","-toArray-Object<>");
private static final Var toArrayVoidVar = Var.internPrivate("rdf4j.models.located-sail-model","-toArray-void");
/**
 * Tried by setDataDir(File) before the shared -setDataDir Var; the Path form has its own Var on
 * the next line.
 */
private static final Var setDataDirFileVar = Var.internPrivate("rdf4j.models.located-sail-model","-setDataDir-File");
private static final Var setDataDirPathVar = Var.internPrivate("rdf4j.models.located-sail-model","-setDataDir-Path");
static{
  // Runs once when the class initializes, before any Var is read, so the namespace's functions can
  // bind the Vars above. An IOException or ClassNotFoundException is rethrown through
  // Util.sneakyThrow, which lets the checked exception escape the static block and fail class
  // initialization.
  try{Util.loadWithClass("/rdf4j/models/located_sail_model",LocatedSailModel.class);}
  catch(java.io.IOException|ClassNotFoundException e){throw Util.sneakyThrow(e);}
}

/**
 * Second element of the -init result, assigned once in the private constructor; the Clojure
 * functions receive this model and can read per-instance data from it, since SailModel itself only
 * receives the connection and flag.
 */
final public Object state;

/**
 * Passes two arguments (repo, validate) to -init, so the init function needs a two-argument arity
 * alongside the three-argument one used by the other constructors.
 */
public LocatedSailModel(SailRepository repo, Boolean validate) {
  this(initResult(repo,validate));
}

/**
 * Passes three arguments (dataDir, con, validate) to -init; the File form and the Path form reach
 * the same function, which must tell them apart by type.
 */
public LocatedSailModel(File dataDir, SailConnection con, Boolean validate) {
  this(initResult(dataDir,con,validate));	
}

/**
 * Same three-argument call as the File constructor, with a Path as the first argument.
 */
public LocatedSailModel(Path dataDir, SailConnection con, Boolean validate) {
  this(initResult(dataDir,con,validate));	
}

// initResult is [[connection validate] state]
private LocatedSailModel(Object initResult) {
  // The connection and validate flag given to SailModel are whatever -init returns, not
  // necessarily the connection passed to the public constructor. A result vector with fewer
  // elements than the expected shape makes RT.nth throw here, and the casts require a
  // SailConnection and a Boolean.
  super((SailConnection)RT.nth(RT.nth(initResult,0),0),
        (Boolean)RT.nth(RT.nth(initResult,0),1));
  // Index 1 of the top-level result; for a result like [[con true] {:dir d}] state becomes {:dir
  // d}.
  state=RT.nth(initResult,1);
  }

/**
 * Static so it can run inside the this(...) call, before the instance exists. The varargs array is
 * turned into a seq by RT.seq and spread by applyTo, so a call with (repo, false) becomes (-init
 * repo false).
 */
private static Object initResult(Object... args) {
  IFn initFn;
  Object initVal;
  // Both a bound Var and a non-null value are required; a Var bound to nil counts as undefined
  // here, as in every other method.
  if(initVar.isBound()==true&&(initVal=initVar.get())!=null) {
    initFn=(IFn)initVal;
    return initFn.applyTo(RT.seq(args));
    }
  // Reached when -init is unbound or nil; the exception escapes from the constructor, so no
  // instance is created.
  throw new UnsupportedOperationException(
          "rdf4j.models.located-sail-model/-init not defined");
  }

/**
 * Whatever the -clone function returns is passed back as is, with no cast; without it, SailModel's
 * clone runs and may throw CloneNotSupportedException.
 */
@Override public Object clone() throws CloneNotSupportedException {
  IFn cloneFn;
  Object cloneVal;
  if(cloneVar.isBound()==true&&(cloneVal=cloneVar.get())!=null) {
    cloneFn=(IFn)cloneVal;
    return cloneFn.invoke(this);
    }
    return super.clone();
}

/**
 * The function receives the collection itself, so it decides how the statements are added to the
 * connection.
 */
@Override public boolean addAll(java.util.Collection collection) {
  IFn addAllFn;
  Object addAllVal;
  if(addAllVar.isBound()==true&&(addAllVal=addAllVar.get())!=null) {
    addAllFn=(IFn)addAllVal;
    // The (boolean) cast unboxes the returned Object; a Clojure nil throws NullPointerException
    // and a non-Boolean throws ClassCastException, so the function must return true or false.
    return (boolean)addAllFn.invoke(this,collection);
    }
    return super.addAll(collection);
}

/**
 * The returned Object is cast to Stream; a function returning a Clojure seq instead fails with
 * ClassCastException.
 */
@Override public Stream stream() {
  IFn streamFn;
  Object streamVal;
  if(streamVar.isBound()==true&&(streamVal=streamVar.get())!=null) {
    streamFn=(IFn)streamVal;
    return(Stream)streamFn.invoke(this);
    }
    return super.stream();
}

/**
 * Like the other single-value accessors below, the bound function must return a
 * java.util.Optional, since the result is cast without conversion.
 */
@Override public Optional subjectIRI() {
  IFn subjectIRIFn;
  Object subjectIRIVal;
  if(subjectIRIVar.isBound()==true&&(subjectIRIVal=subjectIRIVar.get())!=null) {
    subjectIRIFn=(IFn)subjectIRIVal;
    return(Optional)subjectIRIFn.invoke(this);
    }
    return super.subjectIRI();
}

/**
 * Tries -add-Resource-IRI-Value-Resource<> first, then the shared -add; the contexts array is
 * handed over unchanged as a Java array.
 */
@Override public boolean add(Resource subject, IRI predicate, Value object, Resource[] contexts) {
  IFn addResourceIriValueResourceFn;
  Object addResourceIriValueResourceVal;
  IFn addFn;
  Object addVal;
  if(addResourceIriValueResourceVar.isBound()==true
       &&(addResourceIriValueResourceVal=addResourceIriValueResourceVar.get())!=null) {
    addResourceIriValueResourceFn=(IFn)addResourceIriValueResourceVal;
    return(Boolean)addResourceIriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(addVar.isBound()==true&&(addVal=addVar.get())!=null) {
    // Reached only when the signature-specific Var is absent or nil; the shared function then
    // receives five arguments here but two from add(Statement).
    addFn=(IFn)addVal;
    return(Boolean)addFn.invoke(this,subject,predicate,object,contexts);
    }
    // With neither Var set, SailModel writes the statement through its connection.
    return super.add(subject,predicate,object,contexts);
}

@Override public boolean removeAll(java.util.Collection collection) {
  IFn removeAllFn;
  Object removeAllVal;
  if(removeAllVar.isBound()==true&&(removeAllVal=removeAllVar.get())!=null) {
    removeAllFn=(IFn)removeAllVal;
    return (boolean)removeAllFn.invoke(this,collection);
    }
    return super.removeAll(collection);
}

@Override public Optional objectURI() {
  IFn objectURIFn;
  Object objectURIVal;
  if(objectURIVar.isBound()==true&&(objectURIVal=objectURIVar.get())!=null) {
    objectURIFn=(IFn)objectURIVal;
    return(Optional)objectURIFn.invoke(this);
    }
    return super.objectURI();
}

/**
 * The IRI overload tries its own Var, then the shared -filter, which the URI overload at the next
 * filter also falls back to with the same five arguments.
 */
@Override public Model filter(Resource subject, IRI predicate, Value object, Resource[] contexts) {
  IFn filterResourceIriValueResourceFn;
  Object filterResourceIriValueResourceVal;
  IFn filterFn;
  Object filterVal;
  if(filterResourceIriValueResourceVar.isBound()==true
       &&(filterResourceIriValueResourceVal=filterResourceIriValueResourceVar.get())!=null) {
    filterResourceIriValueResourceFn=(IFn)filterResourceIriValueResourceVal;
    return(Model)filterResourceIriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(filterVar.isBound()==true&&(filterVal=filterVar.get())!=null) {
    // Shared -filter receives the same five arguments from both filter overloads, so the function
    // cannot tell from the arity alone which predicate type was used.
    filterFn=(IFn)filterVal;
    return(Model)filterFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.filter(subject,predicate,object,contexts);
}

/**
 * The URI-typed overload checks its own Var first; the shared -contains Var is also used by the
 * IRI overload (five arguments) and contains(Object) (two arguments).
 */
@Override public boolean contains(Resource subject, URI predicate, Value object, Resource[] contexts) {
  IFn containsResourceUriValueResourceFn;
  Object containsResourceUriValueResourceVal;
  IFn containsFn;
  Object containsVal;
  if(containsResourceUriValueResourceVar.isBound()==true
       &&(containsResourceUriValueResourceVal=containsResourceUriValueResourceVar.get())!=null) {
    containsResourceUriValueResourceFn=(IFn)containsResourceUriValueResourceVal;
    return(Boolean)containsResourceUriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(containsVar.isBound()==true&&(containsVal=containsVar.get())!=null) {
    containsFn=(IFn)containsVal;
    return(Boolean)containsFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.contains(subject,predicate,object,contexts);
}

@Override public Optional subjectBNode() {
  IFn subjectBNodeFn;
  Object subjectBNodeVal;
  if(subjectBNodeVar.isBound()==true&&(subjectBNodeVal=subjectBNodeVar.get())!=null) {
    subjectBNodeFn=(IFn)subjectBNodeVal;
    return(Optional)subjectBNodeFn.invoke(this);
    }
    return super.subjectBNode();
}

/**
 * Kept separate from -size, so binding only -size leaves isEmpty on the SailModel path and the two
 * answers come from different code.
 */
@Override public boolean isEmpty() {
  IFn isEmptyFn;
  Object isEmptyVal;
  if(isEmptyVar.isBound()==true&&(isEmptyVal=isEmptyVar.get())!=null) {
    isEmptyFn=(IFn)isEmptyVal;
    return (boolean)isEmptyFn.invoke(this);
    }
    return super.isEmpty();
}

/**
 * The caller's array is passed through; the result is cast to Object[], so a function returning a
 * Clojure vector fails the cast.
 */
@Override public Object[] toArray(Object[] array) {
  IFn toArrayObjectFn;
  Object toArrayObjectVal;
  IFn toArrayFn;
  Object toArrayVal;
  if(toArrayObjectVar.isBound()==true
       &&(toArrayObjectVal=toArrayObjectVar.get())!=null) {
    toArrayObjectFn=(IFn)toArrayObjectVal;
    return(Object[])toArrayObjectFn.invoke(this,array);
    }
  else if(toArrayVar.isBound()==true&&(toArrayVal=toArrayVar.get())!=null) {
    toArrayFn=(IFn)toArrayVal;
    return(Object[])toArrayFn.invoke(this,array);
    }
    return super.toArray(array);
}

/**
 * Equal models must have equal hash codes for hash-based collections to work, which holds only if
 * -equals and -hashCode are bound or left unbound together.
 */
@Override public boolean equals(Object other) {
  IFn equalsFn;
  Object equalsVal;
  if(equalsVar.isBound()==true&&(equalsVal=equalsVar.get())!=null) {
    equalsFn=(IFn)equalsVal;
    // The function gets this and the other object, which may be null or not a model at all, and
    // must return a Boolean.
    return (boolean)equalsFn.invoke(this,other);
    }
    return super.equals(other);
}

@Override public Optional subjectResource() {
  IFn subjectResourceFn;
  Object subjectResourceVal;
  if(subjectResourceVar.isBound()==true&&(subjectResourceVal=subjectResourceVar.get())!=null) {
    subjectResourceFn=(IFn)subjectResourceVal;
    return(Optional)subjectResourceFn.invoke(this);
    }
    return super.subjectResource();
}

/**
 * The Predicate is passed to the function as a Java object; the function must call its test method
 * itself.
 */
@Override public boolean removeIf(Predicate filter) {
  IFn removeIfFn;
  Object removeIfVal;
  if(removeIfVar.isBound()==true&&(removeIfVal=removeIfVar.get())!=null) {
    removeIfFn=(IFn)removeIfVal;
    return (boolean)removeIfFn.invoke(this,filter);
    }
    return super.removeIf(filter);
}

@Override public ValueFactory getValueFactory() {
  IFn getValueFactoryFn;
  Object getValueFactoryVal;
  if(getValueFactoryVar.isBound()==true&&(getValueFactoryVal=getValueFactoryVar.get())!=null) {
    getValueFactoryFn=(IFn)getValueFactoryVal;
    return(ValueFactory)getValueFactoryFn.invoke(this);
    }
    return super.getValueFactory();
}

@Override public Set predicates() {
  IFn predicatesFn;
  Object predicatesVal;
  if(predicatesVar.isBound()==true&&(predicatesVal=predicatesVar.get())!=null) {
    predicatesFn=(IFn)predicatesVal;
    return (Set)predicatesFn.invoke(this);
    }
    return super.predicates();
}

/**
 * Exactly one path runs: the function or SailModel's setConnection, never both, so a bound
 * function replaces the connection change entirely.
 */
@Override public void setConnection(SailConnection connection) {
  IFn setConnectionFn;
  Object setConnectionVal;
  if(setConnectionVar.isBound()==true&&(setConnectionVal=setConnectionVar.get())!=null) {
    setConnectionFn=(IFn)setConnectionVal;
    setConnectionFn.invoke(this,connection);
    }
    else super.setConnection(connection);
}

/**
 * The returned value is cast to Model, so the function must return an RDF4J Model, for example a
 * wrapped view of this one.
 */
@Override public Model unmodifiable() {
  IFn unmodifiableFn;
  Object unmodifiableVal;
  if(unmodifiableVar.isBound()==true&&(unmodifiableVal=unmodifiableVar.get())!=null) {
    unmodifiableFn=(IFn)unmodifiableVal;
    return(Model)unmodifiableFn.invoke(this);
    }
    return super.unmodifiable();
}

@Override public Optional objectValue() {
  IFn objectValueFn;
  Object objectValueVal;
  if(objectValueVar.isBound()==true&&(objectValueVal=objectValueVar.get())!=null) {
    objectValueFn=(IFn)objectValueVal;
    return(Optional)objectValueFn.invoke(this);
    }
    return super.objectValue();
}

/**
 * Shares the -filter fallback with the IRI overload above, after trying its own URI-specific Var.
 */
@Override public Model filter(Resource subject, URI predicate, Value object, Resource[] contexts) {
  IFn filterResourceUriValueResourceFn;
  Object filterResourceUriValueResourceVal;
  IFn filterFn;
  Object filterVal;
  if(filterResourceUriValueResourceVar.isBound()==true
       &&(filterResourceUriValueResourceVal=filterResourceUriValueResourceVar.get())!=null) {
    filterResourceUriValueResourceFn=(IFn)filterResourceUriValueResourceVal;
    return(Model)filterResourceUriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(filterVar.isBound()==true&&(filterVal=filterVar.get())!=null) {
    filterFn=(IFn)filterVal;
    return(Model)filterFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.filter(subject,predicate,object,contexts);
}

@Override public Set subjects() {
  IFn subjectsFn;
  Object subjectsVal;
  if(subjectsVar.isBound()==true&&(subjectsVal=subjectsVar.get())!=null) {
    subjectsFn=(IFn)subjectsVal;
    return (Set)subjectsFn.invoke(this);
    }
    return super.subjects();
}

/**
 * Falls back to the shared -setNamespace Var with three arguments (model, prefix, name); the
 * one-argument overload uses the same Var with two.
 */
@Override public Namespace setNamespace(String prefix, String name) {
  IFn setNamespaceStringStringFn;
  Object setNamespaceStringStringVal;
  IFn setNamespaceFn;
  Object setNamespaceVal;
  if(setNamespaceStringStringVar.isBound()==true
       &&(setNamespaceStringStringVal=setNamespaceStringStringVar.get())!=null) {
    setNamespaceStringStringFn=(IFn)setNamespaceStringStringVal;
    return(Namespace)setNamespaceStringStringFn.invoke(this,prefix,name);
    }
  else if(setNamespaceVar.isBound()==true&&(setNamespaceVal=setNamespaceVar.get())!=null) {
    setNamespaceFn=(IFn)setNamespaceVal;
    return(Namespace)setNamespaceFn.invoke(this,prefix,name);
    }
    return super.setNamespace(prefix,name);
}

/**
 * The iterator returned here is what the inherited iteration helpers consume, so -iterator and
 * -closeIterator should agree on what kind of iterator is produced.
 */
@Override public Iterator iterator() {
  IFn iteratorFn;
  Object iteratorVal;
  if(iteratorVar.isBound()==true&&(iteratorVal=iteratorVar.get())!=null) {
    iteratorFn=(IFn)iteratorVal;
    return(Iterator)iteratorFn.invoke(this);
    }
    return super.iterator();
}

/**
 * Tries the IRI-specific Var, then the shared -remove, which also serves the URI overload and
 * remove(Object).
 */
@Override public boolean remove(Resource subject, IRI predicate, Value object, Resource[] contexts) {
  IFn removeResourceIriValueResourceFn;
  Object removeResourceIriValueResourceVal;
  IFn removeFn;
  Object removeVal;
  if(removeResourceIriValueResourceVar.isBound()==true
       &&(removeResourceIriValueResourceVal=removeResourceIriValueResourceVar.get())!=null) {
    removeResourceIriValueResourceFn=(IFn)removeResourceIriValueResourceVal;
    return(Boolean)removeResourceIriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(removeVar.isBound()==true&&(removeVal=removeVar.get())!=null) {
    // The shared -remove gets five arguments from this overload and from the URI overload, and two
    // from remove(Object).
    removeFn=(IFn)removeVal;
    return(Boolean)removeFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.remove(subject,predicate,object,contexts);
}

@Override public Set objects() {
  IFn objectsFn;
  Object objectsVal;
  if(objectsVar.isBound()==true&&(objectsVal=objectsVar.get())!=null) {
    objectsFn=(IFn)objectsVal;
    return (Set)objectsFn.invoke(this);
    }
    return super.objects();
}

/**
 * Same fallback chain as the IRI overload, with a URI-typed predicate as the third argument.
 */
@Override public boolean remove(Resource subject, URI predicate, Value object, Resource[] contexts) {
  IFn removeResourceUriValueResourceFn;
  Object removeResourceUriValueResourceVal;
  IFn removeFn;
  Object removeVal;
  if(removeResourceUriValueResourceVar.isBound()==true
       &&(removeResourceUriValueResourceVal=removeResourceUriValueResourceVar.get())!=null) {
    removeResourceUriValueResourceFn=(IFn)removeResourceUriValueResourceVal;
    return(Boolean)removeResourceUriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(removeVar.isBound()==true&&(removeVal=removeVar.get())!=null) {
    removeFn=(IFn)removeVal;
    return(Boolean)removeFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.remove(subject,predicate,object,contexts);
}

@Override public boolean contains(Resource subject, IRI predicate, Value object, Resource[] contexts) {
  IFn containsResourceIriValueResourceFn;
  Object containsResourceIriValueResourceVal;
  IFn containsFn;
  Object containsVal;
  if(containsResourceIriValueResourceVar.isBound()==true
       &&(containsResourceIriValueResourceVal=containsResourceIriValueResourceVar.get())!=null) {
    containsResourceIriValueResourceFn=(IFn)containsResourceIriValueResourceVal;
    return(Boolean)containsResourceIriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(containsVar.isBound()==true&&(containsVal=containsVar.get())!=null) {
    containsFn=(IFn)containsVal;
    return(Boolean)containsFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.contains(subject,predicate,object,contexts);
}

/**
 * The contexts array is passed as one argument, so the shared -clear function sees two arguments
 * here but only this model from clear().
 */
@Override public boolean clear(Resource[] contexts) {
  IFn clearResourceFn;
  Object clearResourceVal;
  IFn clearFn;
  Object clearVal;
  if(clearResourceVar.isBound()==true
       &&(clearResourceVal=clearResourceVar.get())!=null) {
    clearResourceFn=(IFn)clearResourceVal;
    return(Boolean)clearResourceFn.invoke(this,contexts);
    }
  else if(clearVar.isBound()==true&&(clearVal=clearVar.get())!=null) {
    clearFn=(IFn)clearVal;
    return(Boolean)clearFn.invoke(this,contexts);
    }
    return super.clear(contexts);
}

/**
 * Two arguments (model, element) reach the shared -contains here, versus five from the pattern
 * overloads.
 */
@Override public boolean contains(Object element) {
  IFn containsObjectFn;
  Object containsObjectVal;
  IFn containsFn;
  Object containsVal;
  if(containsObjectVar.isBound()==true
       &&(containsObjectVal=containsObjectVar.get())!=null) {
    containsObjectFn=(IFn)containsObjectVal;
    return(Boolean)containsObjectFn.invoke(this,element);
    }
  else if(containsVar.isBound()==true&&(containsVal=containsVar.get())!=null) {
    containsFn=(IFn)containsVal;
    return(Boolean)containsFn.invoke(this,element);
    }
    return super.contains(element);
}

@Override public Optional objectIRI() {
  IFn objectIRIFn;
  Object objectIRIVal;
  if(objectIRIVar.isBound()==true&&(objectIRIVal=objectIRIVar.get())!=null) {
    objectIRIFn=(IFn)objectIRIVal;
    return(Optional)objectIRIFn.invoke(this);
    }
    return super.objectIRI();
}

/**
 * The element can be any object; the cast to Boolean means a nil result fails on unboxing.
 */
@Override public boolean remove(Object element) {
  IFn removeObjectFn;
  Object removeObjectVal;
  IFn removeFn;
  Object removeVal;
  if(removeObjectVar.isBound()==true
       &&(removeObjectVal=removeObjectVar.get())!=null) {
    removeObjectFn=(IFn)removeObjectVal;
    return(Boolean)removeObjectFn.invoke(this,element);
    }
  else if(removeVar.isBound()==true&&(removeVal=removeVar.get())!=null) {
    removeFn=(IFn)removeVal;
    return(Boolean)removeFn.invoke(this,element);
    }
    return super.remove(element);
}

/**
 * The result is cast to String; a function returning nil gives a null string rather than failing.
 */
@Override public String toString() {
  IFn toStringFn;
  Object toStringVal;
  if(toStringVar.isBound()==true&&(toStringVal=toStringVar.get())!=null) {
    toStringFn=(IFn)toStringVal;
    return (String)toStringFn.invoke(this);
    }
    return super.toString();
}

/**
 * Two arguments reach the shared -add from here, so its function must handle arity two as well as
 * five.
 */
@Override public boolean add(Statement statement) {
  IFn addStatementFn;
  Object addStatementVal;
  IFn addFn;
  Object addVal;
  if(addStatementVar.isBound()==true
       &&(addStatementVal=addStatementVar.get())!=null) {
    addStatementFn=(IFn)addStatementVal;
    return(Boolean)addStatementFn.invoke(this,statement);
    }
  else if(addVar.isBound()==true&&(addVal=addVar.get())!=null) {
    addFn=(IFn)addVal;
    return(Boolean)addFn.invoke(this,statement);
    }
    return super.add(statement);
}

@Override public Set getNamespaces() {
  IFn getNamespacesFn;
  Object getNamespacesVal;
  if(getNamespacesVar.isBound()==true&&(getNamespacesVal=getNamespacesVar.get())!=null) {
    getNamespacesFn=(IFn)getNamespacesVal;
    return (Set)getNamespacesFn.invoke(this);
    }
    return super.getNamespaces();
}

@Override public Optional objectString() {
  IFn objectStringFn;
  Object objectStringVal;
  if(objectStringVar.isBound()==true&&(objectStringVal=objectStringVar.get())!=null) {
    objectStringFn=(IFn)objectStringVal;
    return(Optional)objectStringFn.invoke(this);
    }
    return super.objectString();
}

/**
 * A Spliterator from the function is used as is; without it, SailModel's spliterator runs.
 */
@Override public Spliterator spliterator() {
  IFn spliteratorFn;
  Object spliteratorVal;
  if(spliteratorVar.isBound()==true&&(spliteratorVal=spliteratorVar.get())!=null) {
    spliteratorFn=(IFn)spliteratorVal;
    return(Spliterator)spliteratorFn.invoke(this);
    }
    return super.spliterator();
}

@Override public Optional subjectURI() {
  IFn subjectURIFn;
  Object subjectURIVal;
  if(subjectURIVar.isBound()==true&&(subjectURIVal=subjectURIVar.get())!=null) {
    subjectURIFn=(IFn)subjectURIVal;
    return(Optional)subjectURIFn.invoke(this);
    }
    return super.subjectURI();
}

/**
 * The prefix is passed unchanged; the function must return an Optional.
 */
@Override public Optional removeNamespace(String prefix) {
  IFn removeNamespaceFn;
  Object removeNamespaceVal;
  if(removeNamespaceVar.isBound()==true&&(removeNamespaceVal=removeNamespaceVar.get())!=null) {
    removeNamespaceFn=(IFn)removeNamespaceVal;
    return(Optional)removeNamespaceFn.invoke(this,prefix);
    }
    return super.removeNamespace(prefix);
}

/**
 * Either the function or SailModel closes the iterator, never both, so a bound function must
 * release any resources the iterator holds.
 */
@Override public void closeIterator(Iterator iterator) {
  IFn closeIteratorFn;
  Object closeIteratorVal;
  if(closeIteratorVar.isBound()==true&&(closeIteratorVal=closeIteratorVar.get())!=null) {
    closeIteratorFn=(IFn)closeIteratorVal;
    closeIteratorFn.invoke(this,iterator);
    }
    else super.closeIterator(iterator);
}

/**
 * Only a single Var serves this method; there is no signature-specific variant to try first.
 */
@Override public Iterator match(Resource subj, IRI pred, Value obj, Resource[] contexts) {
  IFn matchFn;
  Object matchVal;
  if(matchVar.isBound()==true&&(matchVal=matchVar.get())!=null) {
    matchFn=(IFn)matchVal;
    return(Iterator)matchFn.invoke(this,subj,pred,obj,contexts);
    }
    return super.match(subj,pred,obj,contexts);
}

@Override public Set contexts() {
  IFn contextsFn;
  Object contextsVal;
  if(contextsVar.isBound()==true&&(contextsVal=contextsVar.get())!=null) {
    contextsFn=(IFn)contextsVal;
    return (Set)contextsFn.invoke(this);
    }
    return super.contexts();
}

/**
 * Returns to SailModel's size when -size is unbound.
 */
@Override public int size() {
  IFn sizeFn;
  Object sizeVal;
  if(sizeVar.isBound()==true&&(sizeVal=sizeVar.get())!=null) {
    sizeFn=(IFn)sizeVal;
    // Going through Number.intValue accepts a Clojure Long: a returned 42 becomes the int 42,
    // while a value beyond int range is truncated by intValue.
    return ((Number)sizeFn.invoke(this)).intValue();
    }
    return super.size();
}

/**
 * A void overload: the namespace-specific function, the shared -setNamespace function or super
 * runs, and nothing is returned even though the shared function may return a value.
 */
@Override public void setNamespace(Namespace namespace) {
  IFn setNamespaceNamespaceFn;
  Object setNamespaceNamespaceVal;
  IFn setNamespaceFn;
  Object setNamespaceVal;
  if(setNamespaceNamespaceVar.isBound()==true
       &&(setNamespaceNamespaceVal=setNamespaceNamespaceVar.get())!=null) {
    setNamespaceNamespaceFn=(IFn)setNamespaceNamespaceVal;
    setNamespaceNamespaceFn.invoke(this,namespace);
    }
  else if(setNamespaceVar.isBound()==true&&(setNamespaceVal=setNamespaceVar.get())!=null) {
    setNamespaceFn=(IFn)setNamespaceVal;
    setNamespaceFn.invoke(this,namespace);
    }
    else super.setNamespace(namespace);
}

/**
 * The function receives the collection of statements to keep and must return whether the model
 * changed.
 */
@Override public boolean retainAll(java.util.Collection collection) {
  IFn retainAllFn;
  Object retainAllVal;
  if(retainAllVar.isBound()==true&&(retainAllVal=retainAllVar.get())!=null) {
    retainAllFn=(IFn)retainAllVal;
    return (boolean)retainAllFn.invoke(this,collection);
    }
    return super.retainAll(collection);
}

/**
 * Used while removing matching statements during iteration; the function gets the iterator plus
 * the full pattern, six arguments in all.
 */
@Override public void removeTermIteration(Iterator iterator, Resource subj, IRI pred, Value obj, Resource[] contexts) {
  IFn removeTermIterationFn;
  Object removeTermIterationVal;
  if(removeTermIterationVar.isBound()==true&&(removeTermIterationVal=removeTermIterationVar.get())!=null) {
    removeTermIterationFn=(IFn)removeTermIterationVal;
    removeTermIterationFn.invoke(this,iterator,subj,pred,obj,contexts);
    }
    else super.removeTermIteration(iterator,subj,pred,obj,contexts);
}

@Override public Optional objectResource() {
  IFn objectResourceFn;
  Object objectResourceVal;
  if(objectResourceVar.isBound()==true&&(objectResourceVal=objectResourceVar.get())!=null) {
    objectResourceFn=(IFn)objectResourceVal;
    return(Optional)objectResourceFn.invoke(this);
    }
    return super.objectResource();
}

/**
 * The Consumer is passed as is; a bound function must call accept on it for each statement itself.
 */
@Override public void forEach(Consumer action) {
  IFn forEachFn;
  Object forEachVal;
  if(forEachVar.isBound()==true&&(forEachVal=forEachVar.get())!=null) {
    forEachFn=(IFn)forEachVal;
    forEachFn.invoke(this,action);
    }
    else super.forEach(action);
}

@Override public boolean containsAll(java.util.Collection collection) {
  IFn containsAllFn;
  Object containsAllVal;
  if(containsAllVar.isBound()==true&&(containsAllVal=containsAllVar.get())!=null) {
    containsAllFn=(IFn)containsAllVal;
    return (boolean)containsAllFn.invoke(this,collection);
    }
    return super.containsAll(collection);
}

@Override public Stream parallelStream() {
  IFn parallelStreamFn;
  Object parallelStreamVal;
  if(parallelStreamVar.isBound()==true&&(parallelStreamVal=parallelStreamVar.get())!=null) {
    parallelStreamFn=(IFn)parallelStreamVal;
    return(Stream)parallelStreamFn.invoke(this);
    }
    return super.parallelStream();
}

/**
 * Paired with equals above; with neither Var set, SailModel computes the hash.
 */
@Override public int hashCode() {
  IFn hashCodeFn;
  Object hashCodeVal;
  if(hashCodeVar.isBound()==true&&(hashCodeVal=hashCodeVar.get())!=null) {
    hashCodeFn=(IFn)hashCodeVal;
    // Same Number.intValue conversion as size, so a Clojure Long result becomes an int.
    return ((Number)hashCodeFn.invoke(this)).intValue();
    }
    return super.hashCode();
}

/**
 * The shared -toArray function gets only this model here, and the model plus an array from
 * toArray(Object[]).
 */
@Override public Object[] toArray() {
  IFn toArrayVoidFn;
  Object toArrayVoidVal;
  IFn toArrayFn;
  Object toArrayVal;
  if(toArrayVoidVar.isBound()==true
       &&(toArrayVoidVal=toArrayVoidVar.get())!=null) {
    toArrayVoidFn=(IFn)toArrayVoidVal;
    return(Object[])toArrayVoidFn.invoke(this);
    }
  else if(toArrayVar.isBound()==true&&(toArrayVal=toArrayVar.get())!=null) {
    toArrayFn=(IFn)toArrayVal;
    return(Object[])toArrayFn.invoke(this);
    }
    return super.toArray();
}

/**
 * URI-typed predicate variant; falls back to the same shared -add as the other overloads.
 */
@Override public boolean add(Resource subject, URI predicate, Value object, Resource[] contexts) {
  IFn addResourceUriValueResourceFn;
  Object addResourceUriValueResourceVal;
  IFn addFn;
  Object addVal;
  if(addResourceUriValueResourceVar.isBound()==true
       &&(addResourceUriValueResourceVal=addResourceUriValueResourceVar.get())!=null) {
    addResourceUriValueResourceFn=(IFn)addResourceUriValueResourceVal;
    return(Boolean)addResourceUriValueResourceFn.invoke(this,subject,predicate,object,contexts);
    }
  else if(addVar.isBound()==true&&(addVal=addVar.get())!=null) {
    addFn=(IFn)addVal;
    return(Boolean)addFn.invoke(this,subject,predicate,object,contexts);
    }
    return super.add(subject,predicate,object,contexts);
}

@Override public Optional getNamespace(String prefix) {
  IFn getNamespaceFn;
  Object getNamespaceVal;
  if(getNamespaceVar.isBound()==true&&(getNamespaceVal=getNamespaceVar.get())!=null) {
    getNamespaceFn=(IFn)getNamespaceVal;
    return(Optional)getNamespaceFn.invoke(this,prefix);
    }
    return super.getNamespace(prefix);
}

/**
 * Passes only this model, so the shared -clear function is called with one argument here and two
 * from clear(Resource[]).
 */
@Override public void clear() {
  IFn clearVoidFn;
  Object clearVoidVal;
  IFn clearFn;
  Object clearVal;
  if(clearVoidVar.isBound()==true
       &&(clearVoidVal=clearVoidVar.get())!=null) {
    clearVoidFn=(IFn)clearVoidVal;
    clearVoidFn.invoke(this);
    }
  else if(clearVar.isBound()==true&&(clearVal=clearVar.get())!=null) {
    clearFn=(IFn)clearVal;
    clearFn.invoke(this);
    }
    else super.clear();
}

/**
 * Returns whatever Optional the function gives; without it, SailModel's objectLiteral runs.
 */
@Override public Optional objectLiteral() {
  IFn objectLiteralFn;
  Object objectLiteralVal;
  if(objectLiteralVar.isBound()==true&&(objectLiteralVal=objectLiteralVar.get())!=null) {
    objectLiteralFn=(IFn)objectLiteralVal;
    return(Optional)objectLiteralFn.invoke(this);
    }
    return super.objectLiteral();
}

/**
 * Not an override, so there is no superclass method to fall back to: without -setDataDir-File or
 * the shared -setDataDir, the call throws UnsupportedOperationException.
 */
public void setDataDir(File dataDir) {
  IFn setDataDirFileFn;
  Object setDataDirFileVal;
  IFn setDataDirFn;
  Object setDataDirVal;
  if(setDataDirFileVar.isBound()==true&&(setDataDirFileVal=setDataDirFileVar.get())!=null) {
    setDataDirFileFn=(IFn)setDataDirFileVal;
    setDataDirFileFn.invoke(this,dataDir);
    }
  else if(setDataDirVar.isBound()==true&&(setDataDirVal=setDataDirVar.get())!=null) {
    setDataDirFn=(IFn)setDataDirVal;
    setDataDirFn.invoke(this,dataDir);
    }
  else throw new UnsupportedOperationException(
       "setDataDir (rdf4j.models.located-sail-model/-setDataDir not defined?)");
  }
  
/**
 * The Path form; the shared -setDataDir function must therefore accept both a File and a Path as
 * its second argument.
 */
public void setDataDir(Path dataDir) {
  IFn setDataDirPathFn;
  Object setDataDirPathVal;
  IFn setDataDirFn;
  Object setDataDirVal;
  if(setDataDirPathVar.isBound()==true&&(setDataDirPathVal=setDataDirPathVar.get())!=null) {
    setDataDirPathFn=(IFn)setDataDirPathVal;
    setDataDirPathFn.invoke(this,dataDir);
    }
  else if(setDataDirVar.isBound()==true&&(setDataDirVal=setDataDirVar.get())!=null) {
    setDataDirFn=(IFn)setDataDirVal;
    setDataDirFn.invoke(this,dataDir);
    }
  else throw new UnsupportedOperationException(
       "setDataDir (rdf4j.models.located-sail-model/-setDataDir not defined?)");
  }  
  
/**
 * The function's result is cast to File, so even a model built from a Path must report its
 * directory as a File.
 */
public File getDataDir() {
  IFn getDataDirFn;
  Object getDataDirVal;
  if(getDataDirVar.isBound()==true&&(getDataDirVal=getDataDirVar.get())!=null) {
    getDataDirFn=(IFn)getDataDirVal;
    return(File)getDataDirFn.invoke(this);
    }
  else throw new UnsupportedOperationException(
       "getDataDir (rdf4j.models.located-sail-model/-getDataDir not defined?)");
  }
  
/**
 * Like the data-directory methods, there is no inherited fallback; an unbound -close makes close
 * throw rather than do nothing.
 */
public void close() {
  IFn closeFn;
  Object closeVal;
  if(closeVar.isBound()==true&&(closeVal=closeVar.get())!=null) {
    closeFn=(IFn)closeVal;
    closeFn.invoke(this);
    }
  else throw new UnsupportedOperationException(
       "close (rdf4j.models.located-sail-model/-close not defined?)");
  }  
}
