(ns rdf4j.models.located-sail-model
  "The functions behind rdf4j.models.LocatedSailModel. Only those that the class cannot do without
  are defined here; every other method falls back to SailModel. The state of an instance is an atom
  of a map holding its :connection and its :data-dir, a java.io.File."
  (:import (java.io File)
           (java.nio.file Path)
           (org.eclipse.rdf4j.model Model)
           (org.eclipse.rdf4j.model.impl LinkedHashModel)
           (org.eclipse.rdf4j.repository.sail SailRepository)
           (org.eclipse.rdf4j.sail SailConnection)
           (rdf4j.models LocatedSailModel)))

(defn- as-file
  "Keeps a data directory as a File, whether it comes as a File or as a Path."
  ^File [dir]
  (if (instance? Path dir) (.toFile ^Path dir) dir))

(defn- state [^LocatedSailModel this] (.state this))

(defn -init
  "Returns [[connection validate] state]. From a repository, opens a connection on its sail and
  begins a transaction, since SailModel writes only inside one. From a data directory, uses the
  caller's connection as it is given."
  ([^SailRepository repo validate]
   (let [con (.getConnection (.getSail repo))]
     (.begin con)
     [[con validate] (atom {:connection con :data-dir (.getDataDir repo)})]))
  ([data-dir con validate]
   [[con validate] (atom {:connection con :data-dir (as-file data-dir)})]))

(defn -setDataDir [this dir]
  (swap! (state this) assoc :data-dir (as-file dir)))

(defn -getDataDir [this]
  (:data-dir @(state this)))

(defn -close
  "Commits the transaction when one is active, then closes the connection. The repository is left
  to its owner."
  [this]
  (let [^SailConnection con (:connection @(state this))]
    (when (.isActive con) (.commit con))
    (.close con)))

(defn -clone
  "A copy detached from the store, with the same statements and namespaces."
  [^Model this]
  (LinkedHashModel. this))
