/*
 * Maps one row of hsa.publication as a JPA entity that carries only its surrogate key. The named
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
 * Row of hsa.publication. A publication.
 */
@Entity
@Table(name="publication",
    schema="hsa"
)
public class Publication implements Serializable {

    private Integer publicationOid;

    public Publication() {
    }

    /**
     * The annotations on the getter select property access, so the provider writes the key through
     * the setter when it loads a row.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.publication_publication_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="publication_oid", unique=true, nullable=false)
    public Integer getPublicationOid() {
        return this.publicationOid;
    }

    public void setPublicationOid(Integer publicationOid) {
        this.publicationOid = publicationOid;
    }
}
