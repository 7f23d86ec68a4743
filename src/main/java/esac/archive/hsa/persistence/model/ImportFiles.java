/*
 * Maps one row of hsa.import_files as a JPA entity that carries only its surrogate key. The named
 * database sequence supplies the key when the entity is persisted.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.import_files. A file of an import.
 */
@Entity
@Table(name="import_files",
    schema="hsa"
)
public class ImportFiles implements Serializable {

    private Integer importFilesOid;

    public ImportFiles() {
    }

    /**
     * The annotations on the getter select property access, so the provider sets the key through
     * the setter when it loads a row.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.import_files_import_files_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="import_files_oid", unique=true, nullable=false)
    public Integer getImportFilesOid() {
        return this.importFilesOid;
    }

    public void setImportFilesOid(Integer importFilesOid) {
        this.importFilesOid = importFilesOid;
    }
}
