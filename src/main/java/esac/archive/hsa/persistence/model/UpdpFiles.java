/*
 * Maps updp.updp_files rows to an entity with a key from a sequence and a many-to-one link to its
 * UpdpRequest through the updp_request_oid column.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of updp.updp_files. A file of a UPDP request. The request's files set is the inverse side of updpRequest.
 */
@Entity
@Table(name="updp_files",
    schema="updp"
)
public class UpdpFiles implements Serializable {

    private Integer updpFilesOid;
    private UpdpRequest updpRequest;

    public UpdpFiles() {
    }

    /**
     * The mapping annotations on the getter select property access, so the provider goes through
     * these accessors. The key stays null until persisting draws it from
     * updp.updp_files_updp_files_oid_seq.
     */
    @SequenceGenerator(name="generator", sequenceName="updp.updp_files_updp_files_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="updp_files_oid", unique=true, nullable=false)
    public Integer getUpdpFilesOid() {
        return this.updpFilesOid;
    }

    public void setUpdpFilesOid(Integer updpFilesOid) {
        this.updpFilesOid = updpFilesOid;
    }

    /**
     * Because of the lazy fetch, loading a file does not load its request. The getter may hand
     * back an unloaded proxy that needs an open session when first used. This side holds the join
     * column, so setUpdpRequest is what changes the stored link.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="updp_request_oid")
    public UpdpRequest getUpdpRequest() {
        return this.updpRequest;
    }

    public void setUpdpRequest(UpdpRequest updpRequest) {
        this.updpRequest = updpRequest;
    }
}
